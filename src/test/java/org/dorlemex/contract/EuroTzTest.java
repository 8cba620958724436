/*
 * Integration tests that start a stub node as a child process and drive both proxy kinds against
 * it over HTTP on a local port. Storage tests check the values the stub serves for KT1EuroTz. Call
 * tests compare each returned hash with the line that the stub prints to standard output.
 */
package org.dorlemex.contract;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.Map;

import org.dorlemex.api.exception.TezosException;
import org.dorlemex.api.exception.TezosStorageException;
import org.dorlemex.api.model.TezosTransactionHash;
import org.dorlemex.model.TezosAddress;
import org.dorlemex.model.TezosBytes;
import org.dorlemex.model.TezosContractAddress;
import org.dorlemex.model.TezosPrivateKey;
import org.dorlemex.papi.TezosContractProxyFactoryContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EuroTzTest {
	
	/**
	 * The port must match the one passed to the stub process in startNode.
	 */
	private static final TezosContractProxyFactoryContext context = new TezosContractProxyFactoryContext("http://127.0.0.1:18732");
	private static final TezosContractAddress contract = new TezosContractAddress("KT1EuroTz");
	/**
	 * Static and shared: one stub serves every test in the class, and its output is read through
	 * one reader.
	 */
	private static Process node;
	private static BufferedReader lines;
	
	@BeforeClass
	public static void startNode() throws IOException {
		// The command is resolved through the PATH, and the stub paths are relative to the working
		// directory.
		node = new ProcessBuilder("node", "stubs/tezos-node.js", "stubs/node.json", "18732").start();
		lines = new BufferedReader(new InputStreamReader(node.getInputStream()));
		// Blocks until the stub writes its first line, so no test sends a request before then; the
		// content of that line is discarded.
		lines.readLine();
	}
	
	@AfterClass
	public static void stopNode() {
		node.destroy();
	}
	
	@Test
	public void readsStorage() throws TezosException {
		EuroTzStorage storage = EuroTzHelper.createStorageProxy(context, contract);
		assertEquals(new TezosAddress("tz1Admin"), storage.getAdministrator());
		assertEquals(new BigInteger("150"), storage.getTotalSupply());
		// The lookup uses a fresh TezosAddress, which finds the entry because equality and hash
		// depend only on the string.
		EuroTzStorageBalancesValue holder = storage.getBalances().get(new TezosAddress("tz1Holder"));
		assertEquals(new BigInteger("100"), holder.getBalance());
		assertEquals(new BigInteger("2"), holder.getNonce());
		assertEquals(new BigInteger("25"), holder.getApprovals().get(new TezosAddress("tz1Admin")));
		// TezosBytes keys work the same way: a fresh "05" finds the stored entry.
		assertEquals(new TezosBytes("0a0b"), storage.getBigMapData().get(new TezosBytes("05")));
	}
	
	@Test(expected = TezosStorageException.class)
	public void unknownContractFails() throws TezosException {
		// No getter is called, because the storage read inside proxy creation must itself throw
		// for an unknown contract.
		EuroTzHelper.createStorageProxy(context, new TezosContractAddress("KT1Unknown"));
	}
	
	@Test
	public void callsReturnTheNodesHash() throws Exception {
		// Each call on this proxy injects one operation and makes the stub print one line.
		EuroTz euroTz = EuroTzHelper.createProxy(context, contract, new TezosPrivateKey("9d68b2611d09c6f951f6cec145ff2f35cd9047342d34e1508eb9f3485dc22c1f"));
		TezosTransactionHash hash = euroTz.transfer(BigInteger.TEN, new TezosAddress("tz1Holder"), new TezosAddress("tz1Other"));
		// The line holds the hash, destination, entrypoint and parameter JSON, in that order;
		// BigInteger.TEN serialises as "10".
		assertEquals(hash + " KT1EuroTz transfer [\"10\",\"tz1Holder\",\"tz1Other\"]", lines.readLine());
		hash = euroTz.upgrade(Map.of(new TezosBytes("05"), new TezosBytes("0c")));
		// The Map argument appears as a single JSON object inside the parameters array.
		assertEquals(hash + " KT1EuroTz upgrade [{\"05\":\"0c\"}]", lines.readLine());
	}
	
	@Test(expected = TezosException.class)
	public void otherKeyFails() throws TezosException {
		TezosPrivateKey otherKey = new TezosPrivateKey("4cc0bbe6d2fb48242cf0f6ae9e468999c0b87fd57e9eccb90b6ea340e32da108");
		// Signed with a different key, burn must end in TezosException, which the handler raises
		// on a non-200 reply or a send failure.
		EuroTzHelper.createProxy(context, contract, otherKey).burn(new TezosAddress("tz1Holder"), BigInteger.ONE);
	}
	
}
