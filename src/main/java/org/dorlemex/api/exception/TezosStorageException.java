/*
 * Checked exception for failures while reading a contract's storage from the node.
 */
package org.dorlemex.api.exception;

public class TezosStorageException extends TezosException {
	
	public TezosStorageException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
