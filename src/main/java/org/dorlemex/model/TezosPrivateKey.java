/*
 * Holds the signing seed; the proxy parses its toString as hex key bytes.
 */
package org.dorlemex.model;

public class TezosPrivateKey {
	
	private final String seed;
	
	public TezosPrivateKey(String seed) {
		this.seed = seed;
	}
	
	@Override
	public String toString() {
		return seed;
	}
	
}
