/*
 * Holds a snapshot of the whole contract storage in public annotated fields that match the getters
 * of EuroTzStorage. EuroTzHelper passes this class to the factory that builds storage proxies.
 */
package org.dorlemex.contract;

import java.math.BigInteger;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.dorlemex.api.TezosContractStorageData;
import org.dorlemex.api.annotation.TezosNativeStorage;
import org.dorlemex.model.TezosAddress;
import org.dorlemex.model.TezosBigMap;
import org.dorlemex.model.TezosBytes;

public class EuroTzStorageData implements TezosContractStorageData {
	
	/**
	 * This field is not marked as native storage. It starts at zero, and nothing in this class
	 * sets it.
	 */
	public long timestamp = 0;
	
	/*
	 * Native storage 
	 */
	@TezosNativeStorage
	public TezosAddress administrator;
	
	@TezosNativeStorage
	public TezosBigMap<TezosAddress, EuroTzStorageBalancesValue> balances;
	@TezosNativeStorage
	public TezosBigMap<TezosBytes, TezosBytes> bigMapData;
	@TezosNativeStorage
	public BigInteger totalSupply;
	
	public EuroTzStorageData() {
		
	}
	
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
	
}
