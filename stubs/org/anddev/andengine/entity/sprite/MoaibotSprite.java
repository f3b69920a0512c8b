/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: a sprite with a velocity, centre helpers and a right-hand crop.
 * cropRight(n) hides the right n pixels, so getWidth() is getBaseWidth() - n.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

public class MoaibotSprite extends Sprite {

	public MoaibotSprite(final MoaibotTextureRegion pTextureRegion) {
		this(0, 0, pTextureRegion);
	}

	public MoaibotSprite(final float pX, final float pY, final MoaibotTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public MoaibotSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final MoaibotTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	public float getBaseWidth() {
		return mBaseWidth;
	}

	public void cropRight(final int pPixels) {
		mWidth = mBaseWidth - pPixels;
	}

	public float getHalfWidth() {
		return getWidth() / 2;
	}

	public float getHalfHeight() {
		return getHeight() / 2;
	}

	public void setCenterPosition(final float pCenterX, final float pCenterY) {
		setPosition(pCenterX - getHalfWidth(), pCenterY - getHalfHeight());
	}

	public void setVelocityX(final float pVelocityX) {
		mVelocityX = pVelocityX;
	}
}
