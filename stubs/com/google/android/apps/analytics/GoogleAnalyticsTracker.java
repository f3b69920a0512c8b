/*
 * Stand-in for Google Analytics for Android SDK v1 (libGoogleAnalytics.jar,
 * com.google.android.apps.analytics.GoogleAnalyticsTracker), which no registry serves and whose
 * backend is retired. It sends nothing: it only keeps what it is sent, with the members the
 * project calls.
 */
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public String accountId = null;
	public int dispatchPeriod = 0;
	public boolean sessionStarted = false;
	public boolean debug = false;
	/** index -> {name, value, scope} */
	public final Map<Integer, String[]> customVars = new HashMap<Integer, String[]>();
	/** "category/action/label/value" */
	public final List<String> events = new ArrayList<String>();
	public final List<String> pageViews = new ArrayList<String>();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public synchronized void startNewSession(final String accountId, final int dispatchPeriod,
			final Context context) {
		this.accountId = accountId;
		this.dispatchPeriod = dispatchPeriod;
		sessionStarted = true;
	}

	public synchronized void stopSession() {
		sessionStarted = false;
	}

	public synchronized boolean setCustomVar(final int index, final String name,
			final String value, final int scope) {
		customVars.put(index, new String[] { name, value, String.valueOf(scope) });
		return true;
	}

	public synchronized void trackEvent(final String category, final String action,
			final String label, final int value) {
		events.add(category + "/" + action + "/" + label + "/" + value);
	}

	public synchronized void trackPageView(final String pageUrl) {
		pageViews.add(pageUrl);
	}

	public synchronized void setDebug(final boolean debug) {
		this.debug = debug;
	}
}
