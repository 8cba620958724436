package org.dorlemex.contract;

import org.dorlemex.api.TezosContractStorage;
import org.dorlemex.api.TezosContractStorageData;
import org.dorlemex.api.exception.TezosException;
import org.dorlemex.model.TezosContractAddress;
import org.dorlemex.model.TezosPrivateKey;
import org.dorlemex.papi.TezosContractProxy;
import org.dorlemex.papi.TezosContractProxyFactory;
import org.dorlemex.papi.TezosContractProxyFactoryContext;
import org.dorlemex.proxy.TezosContractProxyFactoryImpl;

/**
 * Static entry points around one shared proxy factory; the class keeps no other state.
 */
public class EuroTzHelper {
	
	/**
	 * One factory serves every call. Its type arguments bind EuroTz to EuroTzStorage and
	 * EuroTzStorageData, so both createProxy overloads return typed proxies.
	 */
	private static TezosContractProxyFactory<EuroTz, EuroTzStorage, EuroTzStorageData> factory = new TezosContractProxyFactoryImpl();

	/**
	 * This method gets the storage data class.
	 * 
	 * @return  The storage data class.
	 */
	public static Class<? extends TezosContractStorageData> getDataClass() {
		// This must stay the same class that createStorageProxy passes to the factory. Otherwise
		// callers of this method would see a different data type than the storage proxy uses.
		return EuroTzStorageData.class;
	}

	/**
	 * This method creates a dynamic proxy for accessing the contract to the Tezos blockchain.
	 * 
 	 * @param     context             The Tezos context.
	 * @param     tezosContractAddress  The tezos contract address.
	 * @param     adminPrivateKey            The admin private key.
	 * @return    A dynamic proxy for accessing the contract to the Tezos blockchain.
	 * @throws    TezosException    If any error occurs.
	 */
	public static EuroTz createProxy(TezosContractProxyFactoryContext context, TezosContractAddress tezosContractAddress, TezosPrivateKey adminPrivateKey) throws TezosException {
		// This overload defaults to SYNCHRONOUS mode. Use the four-argument overload to pick
		// another mode.
		return EuroTzHelper.createProxy(context, tezosContractAddress, adminPrivateKey, TezosContractProxy.Mode.SYNCHRONOUS);
	}

	/**
	 * This method creates a dynamic proxy for accessing the contract to the Tezos blockchain.
	 * 
 	 * @param     context             The Tezos context.
	 * @param     tezosContractAddress  The tezos contract address.
	 * @param     adminPrivateKey            The admin private key.
	 * @param     mode               The synchronization mode of the proxy.
	 * @return    A dynamic proxy for accessing the contract to the Tezos blockchain.
	 * @throws    TezosException    If any error occurs.
	 */
	public static EuroTz createProxy(TezosContractProxyFactoryContext context, TezosContractAddress tezosContractAddress, TezosPrivateKey adminPrivateKey, TezosContractProxy.Mode mode) throws TezosException {
		// The admin private key goes to the factory with the contract interface. Storage proxies
		// take no key.
		return factory.createProxy(
			context,
			EuroTz.class,
			tezosContractAddress,
			adminPrivateKey,
			mode
		);
	}

	/**
	 * This method creates a dynamic proxy for accessing the storage of the contract to the Tezos blockchain.
	 * 
 	 * @param     context             The Tezos context.
	 * @param     tezosContractAddress  The tezos contract address.
	 * @return    A dynamic proxy for accessing the storage of the contract to the Tezos blockchain.
	 * @throws    TezosException    If any error occurs.
	 */
	public static EuroTzStorage createStorageProxy(TezosContractProxyFactoryContext context, TezosContractAddress tezosContractAddress) throws TezosException {
		// This overload defaults to CACHED mode. Pass a mode to the three-argument overload to
		// choose otherwise.
		return EuroTzHelper.createStorageProxy(context, tezosContractAddress, TezosContractStorage.Mode.CACHED);
	}

	/**
	 * This method creates a dynamic proxy for accessing the storage of the contract to the Tezos blockchain.
	 * 
 	 * @param     context             The Tezos context.
	 * @param     tezosContractAddress  The tezos contract address.
	 * @param     mode                  The synchronization mode of the proxy.
	 * @return    A dynamic proxy for accessing the storage of the contract to the Tezos blockchain.
	 * @throws    TezosException    If any error occurs.
	 */
	public static EuroTzStorage createStorageProxy(TezosContractProxyFactoryContext context, TezosContractAddress tezosContractAddress, TezosContractStorage.Mode mode) throws TezosException {
		// The data class is passed alongside the interface, the same class getDataClass reports,
		// so storage reads map onto EuroTzStorageData.
		return factory.createProxy(
			context,
			EuroTzStorage.class,
			EuroTzStorageData.class,
			tezosContractAddress,
			mode
		);
	}

}
