/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a sound
 * "loads" when its asset can be opened, and a missing asset throws IOException.
 */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
		in.close();
		final Sound sound = new Sound();
		pSoundManager.add(sound);
		return sound;
	}
}
