/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: maps the
 * time passed to the share of the change done.
 */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {

	IEaseFunction DEFAULT = EaseLinear.getInstance();

	float getPercentage(float pSecondsElapsed, float pDuration);
}
