/*
 * Static wrapper around one GoogleAnalyticsTracker shared by all callers. init starts a session on
 * the calling thread, then InitThread sets custom variables for channel, edition and key version,
 * records a page view named after the context's class and sets debug mode. A counter of init calls
 * lets stop close the session only when the last caller stops. trackEvent and trackPageView do
 * nothing unless init has run.
 */
package com.selrelin.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.lang.reflect.Method;

public class AnalyticsUtils {

	/**
	 * Slot indexes passed to setCustomVar. Each slot holds one name/value pair.
	 */
	private static final int IDX_CHANNEL = 1;
	private static final int IDX_EDITION = 2;
	private static final int IDX_MEMBER = 3;
	private static final int IDX_VERSION_KEY = 4;

	private static final String CV_EDITION = "Edition";
	private static final String CV_EDITION_FREE = "Free";
	private static final String CV_EDITION_PAID = "Paid";

	private static final String CV_MEMBER = "Member";
	private static final String CV_MEMBER_MEMBER = "Member";
	private static final String CV_MEMBER_GUEST = "Guest";

	private static final String CV_VERSION_KEY = "KeyVersion";

	private static final GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker
			.getInstance();

	private static boolean mIsInit = false;

	private static int mCounter = 0;

	/**
	 * Reads the login state through reflection, so this class has no compile-time dependency on
	 * that SDK. Any failure, including the class being absent, leaves the member variable unset.
	 */
	private static void setupMemberVariable() {

		try {
			final Class<?> sdkClass = Class.forName("com.selrelin.moaicitysdk.MoaiCitySDK");
			final Method getUserMethod = sdkClass.getMethod("getUser");
			final Object userVO = getUserMethod.invoke(sdkClass);
			final Method mIsLogin = userVO.getClass()
					.getMethod("isLogin");
			final Boolean isLogin = (Boolean) mIsLogin.invoke(userVO);
			final String member = (isLogin) ? CV_MEMBER_MEMBER : CV_MEMBER_GUEST;
			tracker.setCustomVar(IDX_MEMBER, CV_MEMBER, member, 1);
		} catch (Exception e) {
		}

	}

	/**
	 * Looks up a companion package named after this one plus ".key", e.g. "a.b" gives "a.b.key",
	 * and returns its versionName. Returns null when that package is not installed or when this
	 * package already ends in ".key".
	 */
	private static String getKeyVersionName(final Context context) {
		String keyVersion = null;
		final String packageName = context.getPackageName();
		if (!packageName.endsWith(".key")) {
			final String keyPackageName = packageName + ".key";
			PackageInfo pInfo;
			try {
				pInfo = context.getPackageManager().getPackageInfo(
						keyPackageName, 0);
				keyVersion = pInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return keyVersion;
	}

	private static class InitThread extends Thread {

		private final Context mContext;

		public InitThread(Context context) {
			mContext = context;
		}

		@Override
		public void run() {

			StopWatchUtils stopWatch = StopWatchUtils.init("Init");

			String channel = SysUtils.getChannel(mContext).name();
			// For example, channel Google on an HD build becomes "Google_HD". The channel is used
			// as the variable's name and the app version as its value.
			if (SysUtils.isHDVersion(mContext)) {
				channel = channel + "_HD";
			}
			// Channel, Version
			tracker.setCustomVar(IDX_CHANNEL, channel,
					SysUtils.getVersionName(mContext), 1);

			// Billing
			stopWatch.start("Billing");
			if (BillingUtils.isUnlock(mContext)) {
				tracker.setCustomVar(IDX_EDITION, CV_EDITION, CV_EDITION_PAID, 1);
			} else {
				tracker.setCustomVar(IDX_EDITION, CV_EDITION, CV_EDITION_FREE, 1);
			}

			stopWatch.start("Key");
			String keyVerName = getKeyVersionName(mContext);
			if (!TextUtils.isEmpty(keyVerName)) {
				tracker.setCustomVar(IDX_VERSION_KEY, CV_VERSION_KEY,
						keyVerName, 1);
			}

			stopWatch.start("PageView");
			// The page path is "/" plus the simple class name of the context passed to init, e.g.
			// "/MainActivity".
			String activityName = mContext.getClass().getSimpleName();
			tracker.trackPageView("/" + activityName);

			stopWatch.start("Debug");
			tracker.setDebug(SysUtils.isDebuggable(mContext));

			stopWatch.stopAndPrint("AnalyticsUtils");

		}
	}

	/**
	 * The session starts on the caller's thread, so an empty account id throws here. The custom
	 * variables are set later on InitThread, so events tracked right after init may be recorded
	 * before those variables are set.
	 */
	public static void init(final Context context) {

		StopWatchUtils stopWatch = StopWatchUtils.init("Init");

		stopWatch.start("Start");
		start(context);

		stopWatch.start("Thread");
		new InitThread(context).start();

		stopWatch.stopAndPrint("AnalyticsUtils");

		// Reached only after start succeeded. A throw from start leaves both mIsInit and the
		// counter unchanged.
		mIsInit = true;
	}

	private static void start(final Context context) {

		final String accountId = SysUtils.getGoogleAnalyticsAccount(context);

		if (TextUtils.isEmpty(accountId)) {
			throw new IllegalArgumentException(
					"Cannot find Google Analytics Account in AndroidManifest.xml");
		}

		tracker.startNewSession(accountId, 30, context);
		// Each init adds one. With two services, for example, the count is 2, so the first stop
		// only lowers it to 1.
		mCounter++;
	}

	/**
	 * Does nothing before init. Otherwise it decrements the count; at zero it stops the session
	 * and clears mIsInit, and later tracking is dropped until the next init.
	 */
	public static void stop() {

		if (mIsInit) {
			mCounter--;
			if (mCounter == 0) {
				tracker.stopSession();
				mIsInit = false;
			}
		}

	}

	public static void trackEvent(final String category, final String action,
			final String label, final int value) {
		if (mIsInit) {
			tracker.trackEvent(category, action, label, value);
		}

	}

	public static void trackPageView(final String pageUrl) {

		if (mIsInit) {
			tracker.trackPageView(pageUrl);
		}
	}

}
