/*
 * Wraps a bytes string as a value type; equality and hashing compare only that string,
 * case-sensitively.
 */
package org.dorlemex.model;

public class TezosBytes {
	
	private final String bytes;
	
	public TezosBytes(String bytes) {
		this.bytes = bytes;
	}
	
	@Override
	public boolean equals(Object other) {
		return other instanceof TezosBytes && other.toString().equals(bytes);
	}
	
	@Override
	public int hashCode() {
		return bytes.hashCode();
	}
	
	@Override
	public String toString() {
		return bytes;
	}
	
}
