/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a plain
 * colour background.
 */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground implements IBackground {

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
