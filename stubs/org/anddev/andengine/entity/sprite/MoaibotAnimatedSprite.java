/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: an animated sprite with a velocity, centre helpers and a flip that
 * subclasses can extend.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MoaibotAnimatedSprite extends AnimatedSprite {

	public MoaibotAnimatedSprite(final TiledTextureRegion pTiledTextureRegion) {
		this(0, 0, pTiledTextureRegion);
	}

	public MoaibotAnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public float getHalfWidth() {
		return getWidth() / 2;
	}

	public float getHalfHeight() {
		return getHeight() / 2;
	}

	/**
	 * In the parent's coordinates, like getX().
	 */
	public float getCenterX() {
		return getX() + getHalfWidth();
	}

	public float getCenterY() {
		return getY() + getHalfHeight();
	}

	public void setVelocityX(final float pVelocityX) {
		mVelocityX = pVelocityX;
	}

	/**
	 * Sets the x and y velocity to the same value.
	 */
	public void setVelocity(final float pVelocity) {
		mVelocityX = pVelocity;
		mVelocityY = pVelocity;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		getTextureRegion().setFlippedHorizontal(pFlippedHorizontal);
	}
}
