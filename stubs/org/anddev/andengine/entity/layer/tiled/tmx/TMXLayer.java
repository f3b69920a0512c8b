/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a TMX tile
 * layer, an entity as large as its tiles (columns x tile width by rows x tile height, in pixels),
 * holding its tiles' global ids row by row; it draws nothing.
 */
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.shape.Shape;

public class TMXLayer extends Shape {

	private final String mName;
	private final int[] mTileGIDs;

	TMXLayer(final String pName, final int pTileColumns, final int pTileRows, final int pTileWidth,
			final int pTileHeight) {
		super(0, 0, pTileColumns * pTileWidth, pTileRows * pTileHeight);
		mName = pName;
		mTileGIDs = new int[pTileColumns * pTileRows];
	}

	public String getName() {
		return mName;
	}

	void setTileGID(final int pIndex, final int pGID) {
		mTileGIDs[pIndex] = pGID;
	}
}
