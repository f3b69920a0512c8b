/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the change
 * is proportional to the time passed.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {

	private static final EaseLinear INSTANCE = new EaseLinear();

	private EaseLinear() {
	}

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pSecondsElapsed / pDuration;
	}
}
