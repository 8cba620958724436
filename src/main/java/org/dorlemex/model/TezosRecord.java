/*
 * Empty marker interface for record types.
 */
package org.dorlemex.model;

public interface TezosRecord {
	
}
