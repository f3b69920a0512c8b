/*
 * Picks text sizes in pixels for the current screen. AndEngine's virtual resolution decides
 * between a large and a normal dip value, which SysUtils converts to pixels for the context.
 */
package com.selrelin.rongorongo.utils;

import android.content.Context;

import com.selrelin.common.utils.SysUtils;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class FontUtils {
	
	public final static float DOUBLE_TEXT_R = 0.227f;
	public final static float DOUBLE_TEXT_G = 0.101f;
	public final static float DOUBLE_TEXT_B = 0.0f;
	
	/**
	 * XLARGE gets 40 dip; every other resolution gets 20 dip.
	 */
	public static int getFontSize(Context context) {
		Resolution res = CameraHelper.findVirtualResolution(context);
	    if (res == Resolution.XLARGE) {
	    	return SysUtils.dip2Px(context, 40);
	    } else {
	    	return SysUtils.dip2Px(context, 20);
	    }
	}
	
	public static int getFontTipSize(Context context) {
		Resolution res = CameraHelper.findVirtualResolution(context);
	    if (res == Resolution.XLARGE) {
	    	return SysUtils.dip2Px(context, 25);
	    } else {
	    	return SysUtils.dip2Px(context, 15);
	    }
	}

}
