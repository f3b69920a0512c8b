/*
 * Loads the role and slave sprite sheets from the "role.xml" pack into static fields shared with
 * the rest of the game. load parses the pack only while TEXTURE is null, so repeated calls reuse
 * the same regions until unloadTexture clears it. Exceptions are logged and not rethrown, and
 * fields not yet reached keep their earlier values. Callers must run load before reading the
 * region fields, which start as null.
 */
package com.selrelin.rongorongo.texturepool;

import com.selrelin.common.utils.LogUtils;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTextureRegionLibrary;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class RoleTexturePool {
	private static final String TAG = RoleTexturePool.class.getSimpleName();

	public static ITexture TEXTURE = null;// 角色
	// role
	public static TiledTextureRegion ROLE_HOTU = null;// 角色 HOTU 產族
	public static TiledTextureRegion ROLE_MATU = null;// 角色 MATU 男族
	public static TiledTextureRegion ROLE_BIRDMAN = null;// 角色 BIRDMAN 鳥人

	// slave
	public static TiledTextureRegion SLAVE_HOTU = null;// 奴隸 HOTU 產族
	public static TiledTextureRegion SLAVE_MATU = null;// 奴隸 MATU 男族

	// ---------------------------------------------
	// 釋放
	// ---------------------------------------------
	public static void unloadTexture(Engine engine) {
		// TEXTURE is cleared after unloading, so a later load parses the pack again and
		// assigns new regions.
		engine.getTextureManager().unloadTextures(TEXTURE);
		TEXTURE = null;
	}

	// ---------------------------------------------
	// 載入圖片
	// ---------------------------------------------
	public static void load(BaseGameActivity act) {
		try {
			if (TEXTURE == null) {
				MoaibotTexturePackLoader loader = new MoaibotTexturePackLoader(
						act);
				MoaibotTexturePack pack = loader.loadFromAsset(act, "role.xml");
				TEXTURE = pack.getTexture();
				MoaibotTextureRegionLibrary lib = pack
						.getTextureRegionLibrary();
				// role
				ROLE_HOTU = lib.getTiled(RoleIds.HOTU_ID, 4, 5);
				ROLE_MATU = lib.getTiled(RoleIds.MATU_ID, 4, 5);
				// The BIRDMAN sheet is one column by four rows, giving four frames stacked
				// vertically.
				ROLE_BIRDMAN = lib.getTiled(RoleIds.BIRDMAN_ID, 1, 4);
				// slave
				SLAVE_HOTU = lib.getTiled(RoleIds.HOTU_SLAVE_ID, 4, 5);
				SLAVE_MATU = lib.getTiled(RoleIds.MATU_SLAVE_ID, 4, 5);
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "Load Role HomeTexture Exception", e);
		}
	}

}
