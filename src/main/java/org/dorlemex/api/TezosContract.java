/*
 * Marker type that bounds the contract interfaces the proxy factory can implement.
 */
package org.dorlemex.api;

public interface TezosContract {
	
}
