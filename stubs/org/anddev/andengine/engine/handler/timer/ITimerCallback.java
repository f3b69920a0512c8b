/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: called when
 * a TimerHandler's time has passed.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
