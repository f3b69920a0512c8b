/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: picks the virtual resolution from the configuration: XLARGE for an
 * extra-large screen, otherwise by density: up to 120 dpi LDPI, up to 160 dpi MDPI, above HDPI.
 */
package org.anddev.andengine.engine.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class CameraHelper {

	public static Resolution findVirtualResolution(final Context pContext) {
		final Configuration configuration = pContext.getResources().getConfiguration();
		if ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			return Resolution.XLARGE;
		}
		final int densityDpi = pContext.getResources().getDisplayMetrics().densityDpi;
		if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
			return Resolution.LDPI;
		} else if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
			return Resolution.MDPI;
		} else {
			return Resolution.HDPI;
		}
	}
}
