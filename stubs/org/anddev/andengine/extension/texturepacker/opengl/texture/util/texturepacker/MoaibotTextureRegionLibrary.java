/*
 * Stand-in of the maker's Moaibot texture-pack extension of the AndEngine (GLES1) engine, for
 * building and running without a device: a pack's regions by id; getTiled cuts a region into tiles,
 * a new tiled region on every call.
 */
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import java.util.HashMap;

public class MoaibotTextureRegionLibrary {

	private final HashMap<Integer, MoaibotTextureRegion> mTextureRegions = new HashMap<Integer, MoaibotTextureRegion>();

	void put(final int pID, final MoaibotTextureRegion pTextureRegion) {
		mTextureRegions.put(pID, pTextureRegion);
	}

	public MoaibotTextureRegion get(final int pID) {
		return mTextureRegions.get(pID);
	}

	/**
	 * Throws IllegalArgumentException for an id the pack does not have.
	 */
	public TiledTextureRegion getTiled(final int pID, final int pTileColumns, final int pTileRows) {
		final MoaibotTextureRegion region = mTextureRegions.get(pID);
		if (region == null) {
			throw new IllegalArgumentException("No region " + pID);
		}
		return new TiledTextureRegion(region.getTexture(), region.getTexturePositionX(),
				region.getTexturePositionY(), region.getWidth(), region.getHeight(), pTileColumns, pTileRows);
	}
}
