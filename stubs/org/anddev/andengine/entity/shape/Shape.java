/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: an entity
 * with a size that can be touched and collide. onPositionChanged() runs after every change of
 * position (never from a constructor). Touch and collision use the axis-aligned box in scene
 * coordinates; rotation and scale are not applied. Blending is not drawn, so it is ignored.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements Scene.ITouchArea {

	protected final float mBaseWidth;
	protected final float mBaseHeight;
	protected float mWidth;
	protected float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mBaseWidth = pWidth;
		mBaseHeight = pHeight;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		super.setPosition(pX, pY);
		onPositionChanged();
	}

	protected void onPositionChanged() {
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(getWidth() / 2, getHeight() / 2);
	}

	public boolean collidesWith(final Shape pOtherShape) {
		final float[] min = convertLocalToSceneCoordinates(0, 0);
		final float[] otherMin = pOtherShape.convertLocalToSceneCoordinates(0, 0);
		return min[0] < otherMin[0] + pOtherShape.getWidth() && otherMin[0] < min[0] + getWidth()
				&& min[1] < otherMin[1] + pOtherShape.getHeight() && otherMin[1] < min[1] + getHeight();
	}

	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float[] local = convertSceneToLocalCoordinates(pSceneX, pSceneY);
		return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pSceneX, final float pSceneY) {
		final float[] min = convertLocalToSceneCoordinates(0, 0);
		return new float[] { pSceneX - min[0], pSceneY - min[1] };
	}

	/**
	 * Returns false, so the scene's area touch listener gets the event.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
