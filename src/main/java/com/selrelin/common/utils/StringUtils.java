package com.selrelin.common.utils;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored text with a key string (the callers use the IMEI): AES/CBC with a key made from
 * the SHA-256 of the key string, a random IV ahead of the cipher text, all in Base64 so that the
 * result is plain text.
 */
public class StringUtils {

	private static final String CIPHER = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;

	private StringUtils() {
	}

	private static SecretKeySpec toKey(final String key) throws Exception {
		final byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
	}

	public static String encrypt(final String key, final String text) throws Exception {
		final byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		final Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.ENCRYPT_MODE, toKey(key), new IvParameterSpec(iv));
		final byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
		final byte[] out = new byte[IV_LENGTH + encrypted.length];
		System.arraycopy(iv, 0, out, 0, IV_LENGTH);
		System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
		return android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP);
	}

	/**
	 * Throws when the text was not made by encrypt with the same key (as a rule; a wrong key never
	 * gives the plain text back).
	 */
	public static String decrypt(final String key, final String encryptText) throws Exception {
		final byte[] in = android.util.Base64.decode(encryptText, android.util.Base64.NO_WRAP);
		final Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.DECRYPT_MODE, toKey(key), new IvParameterSpec(in, 0, IV_LENGTH));
		return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), "UTF-8");
	}
}
