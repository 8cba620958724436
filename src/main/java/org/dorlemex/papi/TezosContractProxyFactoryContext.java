/*
 * Carries the node's base URL, to which the factory appends RPC paths.
 */
package org.dorlemex.papi;

public class TezosContractProxyFactoryContext {
	
	private final String url;
	
	public TezosContractProxyFactoryContext(String url) {
		this.url = url;
	}
	
	public String getUrl() {
		return url;
	}
	
}
