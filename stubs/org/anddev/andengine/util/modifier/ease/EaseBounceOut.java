/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the bounce
 * ease-out curve, four parabolic arcs that end at 1.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {

	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	private EaseBounceOut() {
	}

	public static EaseBounceOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		float p = pSecondsElapsed / pDuration;
		if (p < 1 / 2.75f) {
			return 7.5625f * p * p;
		} else if (p < 2 / 2.75f) {
			p -= 1.5f / 2.75f;
			return 7.5625f * p * p + 0.75f;
		} else if (p < 2.5f / 2.75f) {
			p -= 2.25f / 2.75f;
			return 7.5625f * p * p + 0.9375f;
		} else {
			p -= 2.625f / 2.75f;
			return 7.5625f * p * p + 0.984375f;
		}
	}
}
