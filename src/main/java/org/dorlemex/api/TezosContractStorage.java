/*
 * Storage interface type, parameterised by the data class that its proxy reads fields from.
 */
package org.dorlemex.api;

public interface TezosContractStorage<D extends TezosContractStorageData> {
	
	public enum Mode { CACHED }
	
}
