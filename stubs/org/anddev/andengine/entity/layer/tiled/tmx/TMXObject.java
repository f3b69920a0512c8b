/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a TMX object,
 * a named rectangle in map pixels.
 */
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXObject {

	private final String mName;
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	TMXObject(final String pName, final int pX, final int pY, final int pWidth, final int pHeight) {
		mName = pName;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public String getName() {
		return mName;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
