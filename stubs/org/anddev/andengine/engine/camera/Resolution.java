/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: the virtual resolutions the game is laid out for, with their landscape
 * camera sizes (HDPI is 800 x 480; LDPI x1/2, MDPI x2/3, XLARGE x1.5, as the game's own offsets
 * scale).
 */
package org.anddev.andengine.engine.camera;

public enum Resolution {

	LDPI(400, 240), MDPI(1600 / 3f, 320), HDPI(800, 480), XLARGE(1200, 720);

	private final float mWidth;
	private final float mHeight;

	private Resolution(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
