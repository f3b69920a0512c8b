/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a texture
 * of a size; nothing goes to the GPU.
 */
package org.anddev.andengine.opengl.texture;

public class Texture implements ITexture {

	private final int mWidth;
	private final int mHeight;

	public Texture(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
