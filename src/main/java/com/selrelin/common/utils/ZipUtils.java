/*
 * Builds zip archives with java.util.zip, either as a file from existing files or in memory from
 * one text, with every stream handed to IOUtils.closeQuietly in finally blocks so a failed read or
 * write still reaches the close calls.
 */
package com.selrelin.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	private ZipUtils() {
	}

	/**
	 * Zips the files, each under its own name, into zipFilePath.
	 */
	public static File zipFiles(final File[] files, final String zipFilePath) throws IOException {
		final File zipFile = new File(zipFilePath);
		final ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
			for (final File file : files) {
				// Entries are named by file name only, so two files with the same name in
				// different folders give a duplicate entry, which ZipOutputStream rejects with a
				// ZipException.
				zos.putNextEntry(new ZipEntry(file.getName()));
				final InputStream in = new FileInputStream(file);
				try {
					IOUtils.copy(in, zos);
				} finally {
					IOUtils.closeQuietly(in);
				}
				zos.closeEntry();
			}
		} finally {
			IOUtils.closeQuietly(zos);
		}
		return zipFile;
	}

	/**
	 * A zip holding the text (UTF-8) as the one entry entryName.
	 */
	public static byte[] zipText(final String text, final String entryName) throws IOException {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final ZipOutputStream zos = new ZipOutputStream(bos);
		try {
			zos.putNextEntry(new ZipEntry(entryName));
			zos.write(text.getBytes("UTF-8"));
			zos.closeEntry();
		} finally {
			IOUtils.closeQuietly(zos);
		}
		return bos.toByteArray();
	}
}
