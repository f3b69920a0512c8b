/*
 * Small file helpers built on IOUtils; every stream they open is closed in a finally block, and
 * close errors are ignored.
 */
package com.selrelin.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	private FileUtils() {
	}

	/**
	 * Deletes the file; null is allowed. Never throws.
	 */
	public static boolean deleteQuietly(final File file) {
		try {
			// Any exception from delete, such as a SecurityException, becomes false.
			return file != null && file.delete();
		} catch (Exception e) {
			return false;
		}
	}

	public static void writeStringToFile(final File file, final String data, final String encoding)
			throws IOException {
		final OutputStream out = new FileOutputStream(file);
		try {
			// Null data leaves an empty file, since IOUtils.write skips null.
			IOUtils.write(data, out, encoding);
		} finally {
			IOUtils.closeQuietly(out);
		}
	}

	public static byte[] readFileToByteArray(final File file) throws IOException {
		final InputStream in = new FileInputStream(file);
		try {
			return IOUtils.toByteArray(in);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	public static void copyFile(final File src, final File dest) throws IOException {
		final InputStream in = new FileInputStream(src);
		try {
			final OutputStream out = new FileOutputStream(dest);
			try {
				IOUtils.copy(in, out);
			} finally {
				IOUtils.closeQuietly(out);
			}
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * The text after the last dot of the name (not of a folder), "" when there is none.
	 */
	public static String getExtension(final String filename) {
		if (filename == null) {
			return null;
		}
		final int dot = filename.lastIndexOf('.');
		final int sep = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
		// Example: dir.v2/readme has its last dot before the last separator and gives an empty
		// string, while photo.JPG gives JPG with its case kept.
		if (dot == -1 || dot < sep) {
			return "";
		}
		return filename.substring(dot + 1);
	}
}
