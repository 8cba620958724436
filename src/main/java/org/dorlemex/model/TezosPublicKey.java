/*
 * Wraps a public key string, which toString returns unchanged.
 */
package org.dorlemex.model;

public class TezosPublicKey {
	
	private final String key;
	
	public TezosPublicKey(String key) {
		this.key = key;
	}
	
	@Override
	public String toString() {
		return key;
	}
	
}
