package com.selrelin.common.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

/**
 * Accepts files whose extension (after the last dot, any case) is one of the given ones, and
 * directories only when acceptDirectory is set.
 */
public class FileExtFilter implements FileFilter, FilenameFilter {

	private final String[] mExtensions;
	private final boolean mAcceptDirectory;

	public FileExtFilter(final String[] extensions, final boolean acceptDirectory) {
		mExtensions = extensions;
		mAcceptDirectory = acceptDirectory;
	}

	@Override
	public boolean accept(final File file) {
		if (file.isDirectory()) {
			return mAcceptDirectory;
		}
		return hasExtension(file.getName());
	}

	@Override
	public boolean accept(final File dir, final String name) {
		return accept(new File(dir, name));
	}

	private boolean hasExtension(final String name) {
		for (final String ext : mExtensions) {
			if (name.toLowerCase().endsWith("." + ext.toLowerCase())) {
				return true;
			}
		}
		return false;
	}
}
