/*
 * Loads tiled texture regions for the playable roles and their related sprites from image assets
 * into an atlas the caller supplies. Every method first resets the asset base path to the role
 * folder and then calls createTiledFromAsset with a fixed file name and tile grid, so the result
 * does not depend on what base path another loader left set. The methods that take a role id pick
 * the file by that id, and any id other than the two known ones falls back to the HoTu art.
 */
package com.selrelin.rongorongo.setting.factory;

import android.content.Context;

import com.selrelin.rongorongo.setting.RoleSetting;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class RoleFactory {
	/**
	 * Folder prefix for every asset loaded here; each file name below is relative to it.
	 */
	private static final String ROLE_PATH = "role/";
	public static TiledTextureRegion createHotu(
			BuildableBitmapTextureAtlas textureAtlas, Context context) {
		MoaibotTextureRegionFactory.setAssetBasePath(ROLE_PATH);
		// The last two arguments give the tile grid, 4 by 5 here, so the sheet is cut into 20
		// frames of equal size.
		return MoaibotTextureRegionFactory.createTiledFromAsset(
				textureAtlas, context, "hotu.png", 4, 5);

	}

	public static TiledTextureRegion createMatu(
			BuildableBitmapTextureAtlas textureAtlas, Context context) {
		MoaibotTextureRegionFactory.setAssetBasePath(ROLE_PATH);
		return MoaibotTextureRegionFactory.createTiledFromAsset(
				textureAtlas, context, "matu.png", 4, 5);

	}

	public static TiledTextureRegion createBirdMan(
			BuildableBitmapTextureAtlas textureAtlas, Context context) {
		MoaibotTextureRegionFactory.setAssetBasePath(ROLE_PATH);
		// A 1 by 4 grid cuts this sheet into four frames.
		return MoaibotTextureRegionFactory.createTiledFromAsset(
				textureAtlas, context, "birdman.png", 1, 4);

	}

	/**
	 * 
	 * @param roleid
	 *            0:HoTu, 1:MaTu
	 */
	public static TiledTextureRegion createRoleIcon(
			BuildableBitmapTextureAtlas textureAtlas, Context context, int roleid) {
		MoaibotTextureRegionFactory.setAssetBasePath(ROLE_PATH);
		TiledTextureRegion region;
		// An id that matches neither constant takes the default branch, so an unrecognized id
		// still gets the two-frame hotu_icon.jpg instead of an error.
		switch (roleid) {
		case RoleSetting.PLAYER_HOTU:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "hotu_icon.jpg", 2, 1);
			break;
		case RoleSetting.PLAYER_MATU:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "matu_icon.jpg", 2, 1);
			break;
		default:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "hotu_icon.jpg", 2, 1);
		}
		return region;
	}

	public static TiledTextureRegion createSoul(
			BuildableBitmapTextureAtlas textureAtlas, Context context, int roleid) {
		MoaibotTextureRegionFactory.setAssetBasePath(ROLE_PATH);
		TiledTextureRegion region;
		// Same fallback rule as createRoleIcon; each soul sheet is cut into four frames.
		switch (roleid) {
		case RoleSetting.PLAYER_HOTU:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "hotu_soul.png", 4, 1);
			break;
		case RoleSetting.PLAYER_MATU:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "matu_soul.png", 4, 1);
			break;
		default:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "hotu_soul.png", 4, 1);
		}
		return region;

	}

	public static TiledTextureRegion createSlave(
			BuildableBitmapTextureAtlas textureAtlas, Context context, int roleid) {
		MoaibotTextureRegionFactory.setAssetBasePath(ROLE_PATH);
		TiledTextureRegion region;
		// Slave sheets use the same 4 by 5 grid as the main role sheets, and unknown ids fall back
		// to the HoTu slave art.
		switch (roleid) {
		case RoleSetting.PLAYER_HOTU:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "hotu_slave.png", 4, 5);
			break;
		case RoleSetting.PLAYER_MATU:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "matu_slave.png", 4, 5);
			break;
		default:
			region = MoaibotTextureRegionFactory.createTiledFromAsset(
					textureAtlas, context, "hotu_slave.png", 4, 5);
		}
		return region;

	}
}
