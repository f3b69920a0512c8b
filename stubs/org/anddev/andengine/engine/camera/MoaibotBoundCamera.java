/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: a Moaibot camera that, with bounds enabled, keeps its view inside the
 * bounds when centred (centred on the bounds along an axis where they are smaller than the view).
 */
package org.anddev.andengine.engine.camera;

import android.content.Context;

public class MoaibotBoundCamera extends MoaibotCamera {

	private boolean mBoundsEnabled = false;
	private float mBoundsMinX;
	private float mBoundsMaxX;
	private float mBoundsMinY;
	private float mBoundsMaxY;

	public MoaibotBoundCamera(final float pX, final float pY, final Context pContext) {
		super(pX, pY, pContext);
	}

	public void setBounds(final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY,
			final float pBoundMaxY) {
		mBoundsMinX = pBoundMinX;
		mBoundsMaxX = pBoundMaxX;
		mBoundsMinY = pBoundMinY;
		mBoundsMaxY = pBoundMaxY;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (mBoundsEnabled) {
			super.setCenter(bound(pCenterX, getWidth(), mBoundsMinX, mBoundsMaxX),
					bound(pCenterY, getHeight(), mBoundsMinY, mBoundsMaxY));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}

	private static float bound(final float pCenter, final float pSize, final float pMin, final float pMax) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pCenter, pMax - pSize / 2));
	}
}
