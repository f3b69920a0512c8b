/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: a camera at (x, y) as large as the virtual resolution of the context.
 */
package org.anddev.andengine.engine.camera;

import android.content.Context;

public class MoaibotCamera extends Camera {

	private final Resolution mResolution;

	public MoaibotCamera(final float pX, final float pY, final Context pContext) {
		this(pX, pY, CameraHelper.findVirtualResolution(pContext));
	}

	private MoaibotCamera(final float pX, final float pY, final Resolution pResolution) {
		super(pX, pY, pResolution.getWidth(), pResolution.getHeight());
		mResolution = pResolution;
	}

	public Resolution getResolution() {
		return mResolution;
	}
}
