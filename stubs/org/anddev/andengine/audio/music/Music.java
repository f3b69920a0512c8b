/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: it plays
 * nothing and only keeps the playing and looping state.
 */
package org.anddev.andengine.audio.music;

public class Music {

	private boolean mPlaying = false;
	private boolean mLooping = false;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void release() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}
}
