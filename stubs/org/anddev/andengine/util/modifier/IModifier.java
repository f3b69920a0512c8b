/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: something
 * that changes an item over time and tells its listener when it starts and finishes.
 */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {

	/**
	 * Advances by at most pSecondsElapsed and returns the seconds it used.
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/**
	 * Makes it unstarted again, so it can run another time.
	 */
	void reset();

	/**
	 * A fresh, unstarted copy with the same listener.
	 */
	IModifier<T> clone();

	interface IModifierListener<T> {

		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
