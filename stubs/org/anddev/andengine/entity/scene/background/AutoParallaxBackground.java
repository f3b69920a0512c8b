/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a parallax
 * background whose value grows by its change per second on every update.
 */
package org.anddev.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {

	private final float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue,
			final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
	}
}
