/*
 * Stand-in of the maker's Moaibot extension of the AndEngine (GLES1) engine, for building and
 * running without a device: a game activity with analytics, started and stopped as
 * com.selrelin.common.activity.SelrelinAnalyticsActivity does it.
 */
package org.anddev.andengine.ui.activity;

import android.os.Bundle;

import com.selrelin.common.utils.AnalyticsUtils;

public abstract class MoaibotGameAnalyticsActivity extends BaseGameActivity {

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		AnalyticsUtils.init(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AnalyticsUtils.stop();
	}
}
