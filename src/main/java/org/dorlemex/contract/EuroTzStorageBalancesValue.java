/*
 * Holds one entry of the balances storage map: a token balance, a nonce, and approved amounts
 * keyed by address. Each of these is exposed through an annotated getter and setter pair.
 */
package org.dorlemex.contract;

import java.math.BigInteger;
import java.util.Map;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.dorlemex.api.annotation.TezosNativeStorage;
import org.dorlemex.model.TezosAddress;
import org.dorlemex.model.TezosRecord;

public class EuroTzStorageBalancesValue implements TezosRecord {
	
	/*
	 * Native storage 
	 */
	@TezosNativeStorage
	private Map<TezosAddress, BigInteger> approvals = null;
	@TezosNativeStorage
	private BigInteger balance = null;
	@TezosNativeStorage
	private BigInteger nonce = null;
	
	/**
	 * The constructor is empty, so the record can be created first and filled through its setters;
	 * each field stays null until it is set.
	 */
	public EuroTzStorageBalancesValue() {
		
	}
	
	@TezosNativeStorage
	public Map<TezosAddress, BigInteger> getApprovals() {
		return approvals;
	}
	
	@TezosNativeStorage
	public BigInteger getBalance() {
		return balance;
	}
	
	@TezosNativeStorage
	public BigInteger getNonce() {
		return nonce;
	}
	
	@TezosNativeStorage
	public void setApprovals(Map<TezosAddress, BigInteger> approvals) {
		this.approvals = approvals;
	}
	
	@TezosNativeStorage
	public void setBalance(BigInteger balance) {
		this.balance = balance;
	}
	
	@TezosNativeStorage
	public void setNonce(BigInteger nonce) {
		this.nonce = nonce;
	}
	
	/**
	 * Prints every field by reflection, so fields that are still unset appear as null.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
	
}
