/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a texture
 * that images (or a font's glyphs) would be drawn into.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {

	private final TextureOptions mTextureOptions;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight);
		mTextureOptions = pTextureOptions;
	}
}
