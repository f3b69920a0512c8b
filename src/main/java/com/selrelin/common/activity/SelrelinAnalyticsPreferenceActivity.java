/*
 * Preference screen with analytics only. It extends the plain PreferenceActivity, so no billing
 * receiver or hooks exist here. AnalyticsUtils starts in onCreate and stops in onDestroy.
 */
package com.selrelin.common.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.selrelin.common.utils.AnalyticsUtils;

public class SelrelinAnalyticsPreferenceActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Follows the framework's own onCreate, as in the other analytics activities.
		AnalyticsUtils.init(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AnalyticsUtils.stop();
	}

	public void trackEvent(String category, String action, String label, int value) {
		AnalyticsUtils.trackEvent(category, action, label, value);
	}

	public void trackPageView(String pageURL) {
		AnalyticsUtils.trackPageView(pageURL);
	}
}
