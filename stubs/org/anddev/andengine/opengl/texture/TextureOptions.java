/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: how a
 * texture would be filtered; nothing is drawn.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
