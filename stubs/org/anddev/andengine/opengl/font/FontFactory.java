/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: makes fonts
 * from typefaces.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {

	private static String sAssetBasePath = "";

	/**
	 * For fonts made from asset files; the fonts made here come from typefaces.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font create(final Texture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		return new Font(pTexture, pTypeface, pSize, pAntiAlias, pColor);
	}
}
