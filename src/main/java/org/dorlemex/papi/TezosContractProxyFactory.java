/*
 * Declares the two ways to build proxies from a node context and a contract address. One overload
 * wraps a contract interface and takes a signing key. The other wraps a storage interface that is
 * bound to a data class.
 */
package org.dorlemex.papi;

import org.dorlemex.api.TezosContract;
import org.dorlemex.api.TezosContractStorage;
import org.dorlemex.api.TezosContractStorageData;
import org.dorlemex.api.exception.TezosException;
import org.dorlemex.model.TezosContractAddress;
import org.dorlemex.model.TezosPrivateKey;

public interface TezosContractProxyFactory<C extends TezosContract, S extends TezosContractStorage<D>, D extends TezosContractStorageData> {
	
	public C createProxy(TezosContractProxyFactoryContext context, Class<C> contractClass, TezosContractAddress contractAddress, TezosPrivateKey adminPrivateKey, TezosContractProxy.Mode mode) throws TezosException;
	
	public S createProxy(TezosContractProxyFactoryContext context, Class<S> storageClass, Class<D> dataClass, TezosContractAddress contractAddress, TezosContractStorage.Mode mode) throws TezosException;
	
}
