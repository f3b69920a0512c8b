/*
 * Stand-in for Google Analytics for Android SDK v1 (libGoogleAnalytics.jar,
 * com.google.android.apps.analytics.GoogleAnalyticsTracker), which no registry serves and whose
 * backend is retired. It sends nothing, with the members the project calls.
 */
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(final String accountId, final int dispatchPeriod, final Context context) {
	}

	public void stopSession() {
	}

	public boolean setCustomVar(final int index, final String name, final String value, final int scope) {
		return true;
	}

	public void trackEvent(final String category, final String action, final String label, final int value) {
	}

	public void trackPageView(final String pageUrl) {
	}

	public void setDebug(final boolean debug) {
	}
}
