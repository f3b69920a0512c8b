/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a shape
 * showing a texture region. Its velocity (px/s, set by the Moaibot sprites) moves it through
 * setPosition on every update.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

public abstract class BaseSprite extends Shape {

	protected final BaseTextureRegion mTextureRegion;
	protected float mVelocityX = 0;
	protected float mVelocityY = 0;

	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final BaseTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
	}

	public BaseTextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mVelocityX != 0 || mVelocityY != 0) {
			setPosition(getX() + mVelocityX * pSecondsElapsed, getY() + mVelocityY * pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
