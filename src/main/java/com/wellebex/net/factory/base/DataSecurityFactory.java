/*
 * Base for the text ciphers: subclasses provide encryptData and decryptData, and the static
 * helpers do symmetric Cipher work with UTF-8 text and Base64. Three flags, all false until set,
 * tell callers whether to encrypt requests, whether to decrypt responses and how much of the
 * response to decrypt.
 */
package com.wellebex.net.factory.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;

/**
 * 数据加解密工厂：请求体加密，响应解密
 */
public abstract class DataSecurityFactory {

	/**
	 * Both default to false, so a new factory does neither encryption nor decryption until these
	 * are set.
	 */
	private boolean encryptEnable;
	private boolean decryptionEnable;
	/** true: 解密整个响应；false: 只解密 data */
	private boolean decryptionAll;

	/** 加密，失败返回 null */
	public abstract String encryptData(String data);

	/** 解密，失败返回 null */
	public abstract String decryptData(String data);

	public boolean isEncryptEnable() {
		return encryptEnable;
	}

	public void setEncryptEnable(boolean encryptEnable) {
		this.encryptEnable = encryptEnable;
	}

	public boolean isDecryptionEnable() {
		return decryptionEnable;
	}

	public void setDecryptionEnable(boolean decryptionEnable) {
		this.decryptionEnable = decryptionEnable;
	}

	public boolean isDecryptionAll() {
		return decryptionAll;
	}

	public void setDecryptionAll(boolean decryptionAll) {
		this.decryptionAll = decryptionAll;
	}

	/** 对称加密，结果为 Base64 文本 */
	protected static String encrypt(String transformation, Key key, String data) {
		try {
			// A new Cipher is made on each call because Cipher instances aren't thread-safe.
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// NO_WRAP keeps the Base64 on one line.
			return Base64.encodeToString(
					cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)),
					Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, such as a bad key length or transformation, returns null.
			return null;
		}
	}

	protected static String decrypt(String transformation, Key key, String data) {
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, key);
			// DEFAULT decoding also reads the unwrapped output of encrypt; bad Base64, a wrong key
			// or bad padding all reach the catch and return null.
			return new String(cipher.doFinal(Base64.decode(data,
					Base64.DEFAULT)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	/** 密钥按 UTF-8 取字节，补零或截断到 length */
	protected static byte[] keyBytes(String key, int length) {
		// A new array starts as zeros, so short keys are padded: 5 key bytes at length 16 leave 11
		// zeros after them, and a 20-byte key keeps its first 16.
		byte[] out = new byte[length];
		// Length is counted in UTF-8 bytes, so a two-character Chinese key takes 6 bytes.
		byte[] src = key.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(src, 0, out, 0, Math.min(src.length, length));
		return out;
	}
}
