/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the packing
 * a buildable atlas would use; nothing is packed.
 */
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureBuilder<T, A> {

	private final int mTextureAtlasSourceSpacing;

	public BlackPawnTextureBuilder(final int pTextureAtlasSourceSpacing) {
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
	}
}
