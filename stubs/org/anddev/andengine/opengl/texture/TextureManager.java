/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: keeps which
 * textures are loaded. Null entries and textures not loaded are passed over.
 */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {

	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public void loadTextures(final ITexture... pTextures) {
		for (final ITexture texture : pTextures) {
			if (texture != null) {
				mTexturesLoaded.add(texture);
			}
		}
	}

	public void unloadTexture(final ITexture pTexture) {
		mTexturesLoaded.remove(pTexture);
	}

	public void unloadTextures(final ITexture... pTextures) {
		for (final ITexture texture : pTextures) {
			unloadTexture(texture);
		}
	}

	public boolean isTextureLoaded(final ITexture pTexture) {
		return mTexturesLoaded.contains(pTexture);
	}
}
