/*
 * Marker for classes that a contract's storage JSON is deserialised into.
 */
package org.dorlemex.api;

public interface TezosContractStorageData {
	
}
