/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a TMX map's
 * tile layers and object groups, in file order.
 */
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXTiledMap {

	private final int mTileColumns;
	private final int mTileRows;
	private final int mTileWidth;
	private final int mTileHeight;
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	TMXTiledMap(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
	}

	int getTileWidth() {
		return mTileWidth;
	}

	int getTileHeight() {
		return mTileHeight;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return mTMXObjectGroups;
	}
}
