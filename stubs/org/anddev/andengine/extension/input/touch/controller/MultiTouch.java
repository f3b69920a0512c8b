/*
 * Stand-in of the AndEngine (GLES1) multi-touch extension, for building and running without a
 * device: asks the package manager whether the device has a multi-touch screen.
 */
package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

public class MultiTouch {

	public static boolean isSupported(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
