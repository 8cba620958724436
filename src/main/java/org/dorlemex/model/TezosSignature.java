/*
 * Wraps a signature string, which toString returns unchanged.
 */
package org.dorlemex.model;

public class TezosSignature {
	
	private final String signature;
	
	public TezosSignature(String signature) {
		this.signature = signature;
	}
	
	@Override
	public String toString() {
		return signature;
	}
	
}
