/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a region cut
 * into columns x rows tiles, numbered row by row. getWidth() and getHeight() are the whole region's;
 * the current tile index and the flip belong to this instance, which is why sprites take clones.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends BaseTextureRegion {

	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex = 0;

	public TiledTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return mWidth / mTileColumns;
	}

	public int getTileHeight() {
		return mHeight / mTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	/**
	 * The same texture, geometry and tiling, unflipped and at tile 0.
	 */
	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(mTexture, mTexturePositionX, mTexturePositionY, mWidth, mHeight,
				mTileColumns, mTileRows);
	}
}
