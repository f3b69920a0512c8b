/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: a tiled sprite with a velocity and a half-width helper.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MoaibotTiledSprite extends TiledSprite {

	public MoaibotTiledSprite(final TiledTextureRegion pTiledTextureRegion) {
		this(0, 0, pTiledTextureRegion);
	}

	public MoaibotTiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public float getHalfWidth() {
		return getWidth() / 2;
	}

	public void setVelocityX(final float pVelocityX) {
		mVelocityX = pVelocityX;
	}
}
