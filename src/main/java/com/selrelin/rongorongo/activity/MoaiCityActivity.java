/*
 * Landscape splash screen that continues to HomeActivity once its base class finishes.
 */
package com.selrelin.rongorongo.activity;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.ui.activity.MoaibotSplashAnalyticsActivity;

/**
 * 啟動畫面 再跳入下一個Activity
 *
 */
public class MoaiCityActivity extends MoaibotSplashAnalyticsActivity {

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.LANDSCAPE;
	}
	
	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		// The activity started after the splash ends.
		return HomeActivity.class;
	}

}
