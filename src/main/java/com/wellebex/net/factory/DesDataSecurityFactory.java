/*
 * DES version of DataSecurityFactory; the base class does the Cipher work and returns Base64 text,
 * or null on failure.
 */
package com.wellebex.net.factory;

import android.content.Context;

import com.wellebex.net.factory.base.DataSecurityFactory;

import javax.crypto.spec.SecretKeySpec;

/**
 * DES/ECB/PKCS5Padding，64 位密钥
 */
public class DesDataSecurityFactory extends DataSecurityFactory {

	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

	private final SecretKeySpec key;

	public DesDataSecurityFactory(String key, Context context) {
		// The UTF-8 key bytes are zero-padded or cut to 8: a 10-byte key keeps only its first 8
		// bytes.
		this.key = new SecretKeySpec(keyBytes(key, 8), "DES");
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
