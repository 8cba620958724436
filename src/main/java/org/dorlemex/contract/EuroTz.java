/*
 * Declares the operations callable on the token contract. EuroTzHelper passes this interface to a
 * proxy factory along with a contract address, an admin private key and a mode. The resulting
 * proxy carries out each annotated method and returns a transaction hash.
 */
package org.dorlemex.contract;

import java.math.BigInteger;
import java.util.Map;

import org.dorlemex.api.TezosContract;
import org.dorlemex.api.annotation.TezosNativeFunction;
import org.dorlemex.api.exception.TezosException;
import org.dorlemex.api.model.TezosTransactionHash;
import org.dorlemex.model.TezosAddress;
import org.dorlemex.model.TezosBytes;
import org.dorlemex.model.TezosPublicKey;
import org.dorlemex.model.TezosSignature;
import org.dorlemex.papi.TezosContractProxy;

public interface EuroTz extends TezosContract, TezosContractProxy {
	
	/*
	 * Native functions
	 */
	@TezosNativeFunction
	public TezosTransactionHash approve(BigInteger amount, TezosAddress sender, TezosAddress address) throws TezosException;
	
	/**
	 * Unlike approve, the feeless variant takes parameter bytes, a public key and a signature
	 * instead of an amount and addresses.
	 */
	@TezosNativeFunction
	public TezosTransactionHash approveFeeless(TezosBytes sigParams, TezosPublicKey publicKey, TezosSignature signature) throws TezosException;
	
	/**
	 * Burn and mint take the address before the amount, the reverse of approve and transfer, so
	 * callers must keep this order.
	 */
	@TezosNativeFunction
	public TezosTransactionHash burn(TezosAddress sender, BigInteger amount) throws TezosException;
	
	@TezosNativeFunction
	public TezosTransactionHash mint(TezosAddress sender, BigInteger amount) throws TezosException;
	
	@TezosNativeFunction
	public TezosTransactionHash transfer(BigInteger amount, TezosAddress sender, TezosAddress address) throws TezosException;
	
	@TezosNativeFunction
	public TezosTransactionHash transferFeeless(TezosBytes sigParams, TezosPublicKey publicKey, TezosSignature signature) throws TezosException;
	
	/**
	 * Takes a map with byte keys and byte values, the same types as the bigMapData storage entry.
	 */
	@TezosNativeFunction
	public TezosTransactionHash upgrade(Map<TezosBytes, TezosBytes> upgrade) throws TezosException;
	
}
