/*
 * Encodes bytes as Base64 through android.util.Base64, wrapping lines only when isChunked is set.
 */
package com.selrelin.common.utils;

/**
 * Hands on to android.util.Base64.
 */
public class Base64 {

	private Base64() {
	}

	public static byte[] encodeBase64(final byte[] data, final boolean isChunked) {
		return android.util.Base64.encode(data, isChunked ? android.util.Base64.DEFAULT
				: android.util.Base64.NO_WRAP);
	}
}
