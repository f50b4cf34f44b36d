/*
 * AES version of DataSecurityFactory; the base class does the Cipher work and returns Base64 text,
 * or null on failure.
 */
package com.wellebex.net.factory;

import com.wellebex.net.factory.base.DataSecurityFactory;

import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding，128 位密钥
 */
public class AesDataSecurityFactory extends DataSecurityFactory {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private final SecretKeySpec key;

	public AesDataSecurityFactory(String key) {
		// The key string is UTF-8 encoded, then zero-padded or cut to 16 bytes: a 3-byte key gets
		// 13 zero bytes added after it.
		this.key = new SecretKeySpec(keyBytes(key, 16), "AES");
	}

	@Override
	public String encryptData(String data) {
		return encrypt(TRANSFORMATION, key, data);
	}

	@Override
	public String decryptData(String data) {
		return decrypt(TRANSFORMATION, key, data);
	}
}
