/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: play()
 * makes no sound.
 */
package org.anddev.andengine.audio.sound;

public class Sound {

	Sound() {
	}

	public void play() {
	}
}
