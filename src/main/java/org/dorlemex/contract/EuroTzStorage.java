/*
 * Describes the contract storage as getters. EuroTzHelper builds a proxy for it together with
 * EuroTzStorageData, whose annotated fields match these getters, and uses cached mode by default.
 */
package org.dorlemex.contract;

import java.math.BigInteger;

import org.dorlemex.api.TezosContractStorage;
import org.dorlemex.api.annotation.TezosNativeStorage;
import org.dorlemex.api.exception.TezosStorageException;
import org.dorlemex.model.TezosAddress;
import org.dorlemex.model.TezosBigMap;
import org.dorlemex.model.TezosBytes;

public interface EuroTzStorage extends TezosContractStorage<EuroTzStorageData> {
	
	/*
	 * Native storage
	 */
	@TezosNativeStorage
	public TezosAddress getAdministrator() throws TezosStorageException;
	
	/**
	 * Maps each address to a record that holds its balance, its nonce and its approvals.
	 */
	@TezosNativeStorage
	public TezosBigMap<TezosAddress, EuroTzStorageBalancesValue> getBalances() throws TezosStorageException;
	
	@TezosNativeStorage
	public TezosBigMap<TezosBytes, TezosBytes> getBigMapData() throws TezosStorageException;
	
	@TezosNativeStorage
	public BigInteger getTotalSupply() throws TezosStorageException;
	
}
