/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the
 * circular ease-out curve, sqrt(1 - (p - 1)^2).
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseCircularOut implements IEaseFunction {

	private static final EaseCircularOut INSTANCE = new EaseCircularOut();

	private EaseCircularOut() {
	}

	public static EaseCircularOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration - 1;
		return (float) Math.sqrt(1 - p * p);
	}
}
