/*
 * Address subtype for contracts; it inherits string-based equality, so it can equal a plain
 * TezosAddress.
 */
package org.dorlemex.model;

public class TezosContractAddress extends TezosAddress {
	
	public TezosContractAddress(String address) {
		super(address);
	}
	
}
