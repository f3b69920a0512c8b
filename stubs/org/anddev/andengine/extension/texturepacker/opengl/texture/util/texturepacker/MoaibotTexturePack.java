/*
 * Stand-in of the maker's Moaibot texture-pack extension of the AndEngine (GLES1) engine, for
 * building and running without a device: a pack's texture and its regions.
 */
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.anddev.andengine.opengl.texture.Texture;

public class MoaibotTexturePack {

	private final Texture mTexture;
	private final MoaibotTextureRegionLibrary mTextureRegionLibrary;

	public MoaibotTexturePack(final Texture pTexture, final MoaibotTextureRegionLibrary pTextureRegionLibrary) {
		mTexture = pTexture;
		mTextureRegionLibrary = pTextureRegionLibrary;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public MoaibotTextureRegionLibrary getTextureRegionLibrary() {
		return mTextureRegionLibrary;
	}
}
