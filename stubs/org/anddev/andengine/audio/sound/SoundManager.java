/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: keeps the
 * sounds that were created.
 */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {

	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		mSounds.add(pSound);
	}
}
