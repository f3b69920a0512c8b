/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: makes regions from image assets (base path + name), sized by the
 * image's bounds, and adds them to an atlas. An image that cannot be read is logged and gives a
 * 0 x 0 region, so the loads after it still run.
 */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.selrelin.common.utils.LogUtils;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

import java.io.IOException;
import java.io.InputStream;

public class MoaibotTextureRegionFactory {

	private static final String TAG = MoaibotTextureRegionFactory.class.getSimpleName();

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static MoaibotTextureRegion createFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas,
			final Context pContext, final String pAssetPath) {
		final int[] size = addSource(pTextureAtlas, pContext, pAssetPath);
		return new MoaibotTextureRegion(pTextureAtlas, 0, 0, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = addSource(pTextureAtlas, pContext, pAssetPath);
		return new TiledTextureRegion(pTextureAtlas, 0, 0, size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] addSource(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext,
			final String pAssetPath) {
		final String assetPath = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(assetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			LogUtils.e(TAG, "Cannot read %1$s", e, assetPath);
		}
		final int width = Math.max(options.outWidth, 0);
		final int height = Math.max(options.outHeight, 0);
		pTextureAtlas.addTextureAtlasSource(assetPath + " " + width + "x" + height);
		return new int[] { width, height };
	}
}
