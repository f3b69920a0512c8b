/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: keeps the
 * music that was created.
 */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {

	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		mMusics.add(pMusic);
	}
}
