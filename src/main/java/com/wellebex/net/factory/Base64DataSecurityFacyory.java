/*
 * Encodes text as single-line Base64 of its UTF-8 bytes and decodes it back.
 */
package com.wellebex.net.factory;

import android.util.Base64;

import com.wellebex.net.factory.base.DataSecurityFactory;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码/解码
 */
public class Base64DataSecurityFacyory extends DataSecurityFactory {

	@Override
	public String encryptData(String data) {
		return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8),
				Base64.NO_WRAP);
	}

	@Override
	public String decryptData(String data) {
		try {
			// DEFAULT decoding accepts both wrapped and unwrapped input, including the NO_WRAP
			// output above.
			return new String(Base64.decode(data, Base64.DEFAULT),
					StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			// Malformed Base64 returns null, which matches the failure rule in the base class.
			return null;
		}
	}
}
