/*
 * Holds the Mode value that is passed when a contract proxy is created.
 */
package org.dorlemex.papi;

public interface TezosContractProxy {
	
	public enum Mode { SYNCHRONOUS }
	
}
