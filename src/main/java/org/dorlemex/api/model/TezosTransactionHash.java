/*
 * Holds the operation hash that the node returns; toString gives it back unchanged.
 */
package org.dorlemex.api.model;

public class TezosTransactionHash {
	
	private final String hash;
	
	public TezosTransactionHash(String hash) {
		this.hash = hash;
	}
	
	@Override
	public String toString() {
		return hash;
	}
	
}
