/*
 * Gives the app one place to send analytics events. The string constants serve as category, action
 * and label arguments, and the int constants serve as event values. Every trackEvent call goes
 * through a single shared GoogleAnalyticsTracker.
 */
package com.selrelin.rongorongo.utils;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class AnalyticsUtils {
	public final static String CATEGORY_MENU = "MENU";
	public final static String LABEL_MORE_GAME = "MORE_GAME";
	public final static String LABEL_UPDATE = "UPDATE";
	public final static String LABEL_SHOP = "SHOP";
	public final static String LABEL_FACEBOOK = "FACEBOOK";
	public final static String LABEL_MOAICITY_HOME = "MOAICITY_HOME";
	public final static String LABEL_MOAICITY_EQUIP = "MOAICITY_EQUIP";
	public final static String LABEL_ITEM_LIST = "ITEM_LIST";

	public final static String CATEGORY_ADS = "ADS";
	public final static String ACTION_ADS_REQUEST = "ACTION_ADS_REQUEST";

	public final static String CATEGORY_JOIN = "JOIN";
	public final static String ACTION_RESTART = "RESTART";

	public final static String CATEGORY_UNLOCK = "UNLOCK";
	public final static String ACTION_CLEAR = "CLEAR";

	public final static String CATEGORY_LEVEL = "LEVEL";
	public final static String LABEL_PLAY = "PLAY";

	public final static String CATEGORY_ITEM = "ITEM";
	public final static String ACTION_USE = "USE";
	public final static String LABEL_SPECIAL_AWARDS = "SPECIAL_AWARDS";

	public final static String ACTION_CLICK="CLICK";
	public final static String ACTION_MOAICITY = "MOAICITY";
	public final static String LABEL_AWARD = "AWARD";

	public final static int VALUE_1 = 1;
	public final static int VALUE_0 = 0;

	/**
	 * Obtained once when the class is loaded and shared by every trackEvent call, so all events go
	 * through the same tracker instance.
	 */
	private final static GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker
			.getInstance();

	/**
	 * Passes the four arguments straight to the tracker unchanged; any category, action or label
	 * string is accepted, not only the constants above.
	 */
	public static void trackEvent(String category, String action, String label,
			int value) {
		tracker.trackEvent(category, action, label, value);
	}
}
