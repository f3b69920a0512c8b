/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: something
 * updated on every engine tick.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
