/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the elastic
 * ease-out curve, 2^(-10p) * sin((p - 0.075) * 2pi / 0.3) + 1.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {

	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	private static final float PERIOD = 0.3f;

	private EaseElasticOut() {
	}

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		if (p <= 0) {
			return 0;
		} else if (p >= 1) {
			return 1;
		}
		return (float) (Math.pow(2, -10 * p) * Math.sin((p - PERIOD / 4) * 2 * Math.PI / PERIOD) + 1);
	}
}
