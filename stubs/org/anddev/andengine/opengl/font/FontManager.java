/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: keeps the
 * fonts that were loaded.
 */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {

	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (pFont != null && !mFontsManaged.contains(pFont)) {
			mFontsManaged.add(pFont);
		}
	}

	public void loadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			loadFont(font);
		}
	}
}
