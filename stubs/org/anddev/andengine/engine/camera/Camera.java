/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the part of
 * the scene in view. The engine updates it after the scene on every tick; with a chase entity it
 * centres the view on that entity's centre in scene coordinates.
 */
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.Shape;

public class Camera {

	private float mMinX;
	private float mMaxX;
	private float mMinY;
	private float mMaxY;
	private IEntity mChaseEntity = null;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mMinX = pX;
		mMaxX = pX + pWidth;
		mMinY = pY;
		mMaxY = pY + pHeight;
	}

	public float getMinX() {
		return mMinX;
	}

	public float getMaxX() {
		return mMaxX;
	}

	public float getMinY() {
		return mMinY;
	}

	public float getMaxY() {
		return mMaxY;
	}

	public float getWidth() {
		return mMaxX - mMinX;
	}

	public float getHeight() {
		return mMaxY - mMinY;
	}

	public float getCenterX() {
		return (mMinX + mMaxX) / 2;
	}

	public float getCenterY() {
		return (mMinY + mMaxY) / 2;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - getCenterX();
		final float dY = pCenterY - getCenterY();
		mMinX += dX;
		mMaxX += dX;
		mMinY += dY;
		mMaxY += dY;
	}

	/**
	 * null stops chasing.
	 */
	public void setChaseEntity(final IEntity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity instanceof Shape) {
			final float[] center = ((Shape) mChaseEntity).getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		} else if (mChaseEntity instanceof Entity) {
			final float[] position = ((Entity) mChaseEntity).convertLocalToSceneCoordinates(0, 0);
			setCenter(position[0], position[1]);
		}
	}
}
