/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a TMX object
 * group and its objects, in file order.
 */
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {

	private final String mName;
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	TMXObjectGroup(final String pName) {
		mName = pName;
	}

	public String getName() {
		return mName;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return mTMXObjects;
	}
}
