/*
 * Checked exception for failed node calls, carrying a message and an optional cause.
 */
package org.dorlemex.api.exception;

public class TezosException extends Exception {
	
	public TezosException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
