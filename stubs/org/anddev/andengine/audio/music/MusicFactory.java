/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a music
 * "loads" when its asset can be opened, and a missing asset throws IOException.
 */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
		in.close();
		final Music music = new Music();
		pMusicManager.add(music);
		return music;
	}
}
