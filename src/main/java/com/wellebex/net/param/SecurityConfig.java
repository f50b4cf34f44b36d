/*
 * An immutable bundle of the algorithm, the key and the switches that say whether the request body
 * is encrypted and how the response is decrypted; every field is set once in the constructor and
 * only read after that.
 */
package com.wellebex.net.param;

/**
 * 请求加密/响应解密配置
 */
public class SecurityConfig {

	public enum SecurityAlgorithm {
		NONE, AES, DES, BASE64, RSA
	}

	private final SecurityAlgorithm algorithm;
	private final String key;
	private final boolean encryptRequest;
	private final boolean decryptResponse;
	/** true: 解密整个响应；false: 只解密 data */
	private final boolean decryptionAll;
	private final boolean debug;

	/**
	 * No argument is checked here; a null algorithm or key is stored as given.
	 */
	public SecurityConfig(SecurityAlgorithm algorithm, String key,
			boolean encryptRequest, boolean decryptResponse,
			boolean decryptionAll, boolean debug) {
		this.algorithm = algorithm;
		this.key = key;
		this.encryptRequest = encryptRequest;
		this.decryptResponse = decryptResponse;
		this.decryptionAll = decryptionAll;
		this.debug = debug;
	}

	public SecurityAlgorithm getAlgorithm() {
		return algorithm;
	}

	public String getKey() {
		return key;
	}

	public boolean isEncryptRequest() {
		return encryptRequest;
	}

	public boolean isDecryptResponse() {
		return decryptResponse;
	}

	public boolean isDecryptionAll() {
		return decryptionAll;
	}

	public boolean isDebug() {
		return debug;
	}
}
