/*
 * RSA version of DataSecurityFactory that encrypts UTF-8 text in chunks and returns Base64. It
 * uses one key pair, generated lazily and shared by the whole process. Every failure returns null.
 */
package com.wellebex.net.factory;

import android.util.Base64;

import com.wellebex.net.factory.base.DataSecurityFactory;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding，分段加解密。
 * 工程中没有服务端公钥，使用进程内生成的 2048 位密钥对
 */
public class RsaDataSecurityFactory extends DataSecurityFactory {

	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	/**
	 * Static and created once, so all instances share it; the pair lasts only for the process, and
	 * text encrypted in an earlier process can't be decrypted.
	 */
	private static KeyPair keyPair;

	@Override
	public String encryptData(String data) {
		try {
			// Each chunk is 245 bytes, a 2048-bit key's 256-byte block minus 11 bytes of PKCS#1
			// padding. Every chunk encrypts to 256 bytes, so 300 input bytes give 512.
			byte[] out = crypt(Cipher.ENCRYPT_MODE, getKeyPair().getPublic(),
					data.getBytes(StandardCharsets.UTF_8), 245);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String decryptData(String data) {
		try {
			// Decrypts in 256-byte blocks to match the size of each encrypted chunk.
			byte[] out = crypt(Cipher.DECRYPT_MODE, getKeyPair().getPrivate(),
					Base64.decode(data, Base64.DEFAULT), 256);
			return new String(out, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private static byte[] crypt(int mode, Key key, byte[] in, int block)
			throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The last chunk takes whatever is left: 300 bytes with block 245 give chunks of 245 and
		// 55.
		for (int i = 0; i < in.length; i += block) {
			out.write(cipher.doFinal(in, i, Math.min(block, in.length - i)));
		}
		return out.toByteArray();
	}

	/**
	 * Synchronized so that concurrent first calls generate only one pair.
	 */
	private static synchronized KeyPair getKeyPair() throws Exception {
		if (keyPair == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			keyPair = generator.generateKeyPair();
		}
		return keyPair;
	}
}
