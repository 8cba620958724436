/*
 * Wraps an address string as a value type whose equality and hash depend only on that string.
 */
package org.dorlemex.model;

public class TezosAddress {
	
	private final String address;
	
	public TezosAddress(String address) {
		this.address = address;
	}
	
	@Override
	public boolean equals(Object other) {
		// A TezosContractAddress with the same string counts as equal, because the check uses
		// instanceof.
		return other instanceof TezosAddress && other.toString().equals(address);
	}
	
	@Override
	public int hashCode() {
		return address.hashCode();
	}
	
	@Override
	public String toString() {
		return address;
	}
	
}
