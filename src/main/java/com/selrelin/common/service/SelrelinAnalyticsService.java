/*
 * Starts an analytics session when the service is created and releases its share of the session
 * when it is destroyed. Events and page views tracked through it are dropped while no session is
 * open.
 */
package com.selrelin.common.service;

import com.selrelin.common.utils.AnalyticsUtils;

public abstract class SelrelinAnalyticsService extends SelrelinService {

	@Override
	public void onCreate() {
		super.onCreate();
		AnalyticsUtils.init(getApplicationContext());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AnalyticsUtils.stop();
	}
	
	public void trackEvent(final String category, final String action,
			final String label, final int value) {
		AnalyticsUtils.trackEvent(category, action, label, value);
	}

	public void trackPageView(final String pageUrl) {
		AnalyticsUtils.trackPageView(pageUrl);
	}
}
