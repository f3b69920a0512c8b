/*
 * Stream helpers used by FileUtils, HttpUtils and GraphUtils; only closeQuietly closes anything.
 */
package com.selrelin.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

	private IOUtils() {
	}

	static byte[] toByteArray(final InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads until end of stream and keeps it all in memory.
		copy(in, out);
		return out.toByteArray();
	}

	public static String toString(final InputStream in, final String encoding) throws IOException {
		return new String(toByteArray(in), encoding);
	}

	public static void write(final String data, final OutputStream out, final String encoding)
			throws IOException {
		// Null data writes nothing.
		if (data != null) {
			out.write(data.getBytes(encoding));
		}
	}

	/**
	 * Copies in 8 KB chunks until read returns -1 and returns the total byte count; neither stream
	 * is closed.
	 */
	static long copy(final InputStream in, final OutputStream out) throws IOException {
		final byte[] buffer = new byte[8192];
		long count = 0;
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	/**
	 * Accepts null and swallows an IOException from close, for use in finally blocks.
	 */
	public static void closeQuietly(final Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException e) {
		}
	}
}
