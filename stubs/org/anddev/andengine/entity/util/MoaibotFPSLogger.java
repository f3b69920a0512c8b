/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: logs the frames per second of the engine's ticks every 5 seconds.
 */
package org.anddev.andengine.entity.util;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.IUpdateHandler;

public class MoaibotFPSLogger implements IUpdateHandler {

	private static final String TAG = MoaibotFPSLogger.class.getSimpleName();
	private static final float LOG_INTERVAL_SECONDS = 5;

	private int mFrames = 0;
	private float mSecondsElapsed = 0;

	public MoaibotFPSLogger(final Context pContext, final Engine pEngine) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mFrames++;
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed >= LOG_INTERVAL_SECONDS) {
			LogUtils.d(TAG, "FPS: %1$.2f", mFrames / mSecondsElapsed);
			reset();
		}
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSecondsElapsed = 0;
	}
}
