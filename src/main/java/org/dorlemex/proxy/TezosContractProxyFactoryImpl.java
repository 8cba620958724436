/*
 * Builds JDK dynamic proxies that turn interface calls into requests to a node's HTTP interface.
 * For contracts, each call to an annotated method becomes a JSON operation naming the address and,
 * as entrypoint, the method. The operation is signed with Ed25519 and posted for injection, and
 * the node's reply is parsed as the transaction hash. For storage, the contract's storage JSON is
 * fetched once and mapped onto the data class, and annotated getters read that snapshot. All
 * proxies share one static ObjectMapper and one HttpClient.
 */
package org.dorlemex.proxy;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.EdECPrivateKeySpec;
import java.security.spec.NamedParameterSpec;
import java.util.HexFormat;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.dorlemex.api.TezosContract;
import org.dorlemex.api.TezosContractStorage;
import org.dorlemex.api.TezosContractStorageData;
import org.dorlemex.api.annotation.TezosNativeFunction;
import org.dorlemex.api.annotation.TezosNativeStorage;
import org.dorlemex.api.exception.TezosException;
import org.dorlemex.api.exception.TezosStorageException;
import org.dorlemex.api.model.TezosTransactionHash;
import org.dorlemex.model.TezosContractAddress;
import org.dorlemex.model.TezosPrivateKey;
import org.dorlemex.papi.TezosContractProxy;
import org.dorlemex.papi.TezosContractProxyFactory;
import org.dorlemex.papi.TezosContractProxyFactoryContext;

public class TezosContractProxyFactoryImpl<C extends TezosContract, S extends TezosContractStorage<D>, D extends TezosContractStorageData> implements TezosContractProxyFactory<C, S, D> {
	
	/**
	 * Shared across all instances; it both builds operations and parses node replies.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();
	/**
	 * One client is reused for every request; send blocks the calling thread until the reply
	 * arrives.
	 */
	private static final HttpClient client = HttpClient.newHttpClient();
	
	@Override
	public C createProxy(TezosContractProxyFactoryContext context, Class<C> contractClass, TezosContractAddress contractAddress, TezosPrivateKey adminPrivateKey, TezosContractProxy.Mode mode) throws TezosException {
		// A checked exception thrown by this handler reaches the caller only if the interface
		// method declares it; otherwise the JDK wraps it in UndeclaredThrowableException.
		return contractClass.cast(Proxy.newProxyInstance(contractClass.getClassLoader(), new Class<?>[] { contractClass }, (proxy, method, args) -> {
			if (!method.isAnnotationPresent(TezosNativeFunction.class)) {
				return method.invoke(contractAddress, args);
			}
			// Example: transfer(10, tz1Holder, tz1Other) on KT1EuroTz gives destination KT1EuroTz,
			// entrypoint transfer and parameters ["10","tz1Holder","tz1Other"].
			ObjectNode operation = mapper.createObjectNode().put("destination", contractAddress.toString()).put("entrypoint", method.getName());
			ArrayNode parameters = operation.putArray("parameters");
			// The proxy passes null args for a method with no arguments, so the empty array keeps
			// the loop from failing.
			for (Object arg : args == null ? new Object[0] : args) {
				// A Map becomes one JSON object with its keys and values stringified, so {05=0c}
				// becomes {"05":"0c"}; any other argument becomes its toString as a JSON string.
				if (arg instanceof Map) {
					ObjectNode map = parameters.addObject();
					((Map<?, ?>) arg).forEach((key, value) -> map.put(key.toString(), value.toString()));
				} else {
					parameters.add(arg.toString());
				}
			}
			try {
				// These exact bytes are both signed and sent, so the signature covers the
				// serialised form that the node receives.
				byte[] bytes = mapper.writeValueAsBytes(operation);
				Signature signature = Signature.getInstance("Ed25519");
				// The seed is parsed as hex into the raw Ed25519 private key; non-hex text throws
				// IllegalArgumentException, which the catch below handles.
				signature.initSign(KeyFactory.getInstance("Ed25519").generatePrivate(new EdECPrivateKeySpec(NamedParameterSpec.ED25519, HexFormat.of().parseHex(adminPrivateKey.toString()))));
				signature.update(bytes);
				// The body is one JSON string: the hex of the operation followed by the hex of the
				// 64-byte signature, which fills its last 128 characters.
				String signed = mapper.writeValueAsString(HexFormat.of().formatHex(bytes) + HexFormat.of().formatHex(signature.sign()));
				HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(context.getUrl() + "/injection/operation")).POST(HttpRequest.BodyPublishers.ofString(signed)).build(), HttpResponse.BodyHandlers.ofString());
				// Any status other than 200 is reported with the node's body as the message;
				// TezosException is not in the catch list, so it propagates unwrapped.
				if (response.statusCode() != 200) {
					throw new TezosException(response.body(), null);
				}
				// The reply body must itself be a JSON string, and its content becomes the hash.
				return new TezosTransactionHash(mapper.readValue(response.body(), String.class));
			} catch (GeneralSecurityException | IllegalArgumentException | IOException | InterruptedException e) {
				throw new TezosException("Cannot send " + method.getName() + ": " + e, e);
			}
		}));
	}
	
	@Override
	public S createProxy(TezosContractProxyFactoryContext context, Class<S> storageClass, Class<D> dataClass, TezosContractAddress contractAddress, TezosContractStorage.Mode mode) throws TezosException {
		// Storage is fetched once, before the proxy exists, so a failed read makes createProxy
		// itself throw and later calls never refetch.
		D data;
		try {
			// The address is inserted through its toString, so KT1EuroTz gives the context URL
			// plus /chains/main/blocks/head/context/contracts/KT1EuroTz/storage.
			HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(context.getUrl() + "/chains/main/blocks/head/context/contracts/" + contractAddress + "/storage")).build(), HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() != 200) {
				// This exception is not an IOException, so it escapes the catch below unwrapped.
				throw new TezosStorageException(response.body(), null);
			}
			// Jackson maps the storage JSON onto dataClass; a mismatch raises a
			// JsonProcessingException, which is an IOException and so is wrapped below.
			data = mapper.readValue(response.body(), dataClass);
		} catch (IOException | InterruptedException e) {
			throw new TezosStorageException("Cannot read the storage: " + e, e);
		}
		return storageClass.cast(Proxy.newProxyInstance(storageClass.getClassLoader(), new Class<?>[] { storageClass }, (proxy, method, args) -> {
			// Annotated getters read a public field by name: the first three characters are
			// dropped and the fourth is lowercased, so getTotalSupply reads totalSupply. Names
			// shorter than four characters throw StringIndexOutOfBoundsException, and a missing
			// public field throws NoSuchFieldException.
			if (method.isAnnotationPresent(TezosNativeStorage.class)) {
				String name = method.getName();
				return dataClass.getField(Character.toLowerCase(name.charAt(3)) + name.substring(4)).get(data);
			}
			// Other methods run on the snapshot object itself with the caller's arguments.
			return method.invoke(data, args);
		}));
	}
	
}
