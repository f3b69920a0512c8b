/*
 * Reads facts about the running app and device through the Android framework: manifest meta-data
 * values, edition flags taken from the package name suffix, the package version, the device id,
 * network and storage state, and screen metrics. The class keeps no state and caches nothing, so
 * each call asks the system again. Most lookups that can fail return null, 0 or false instead of
 * throwing.
 */
package com.selrelin.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class SysUtils {

	private static final String TAG = SysUtils.class.getSimpleName();

	// <meta-data> names in AndroidManifest.xml
	private static final String META_CHANNEL = "CHANNEL";
	private static final String META_LOG_HOST = "LOG_HOST";
	private static final String META_GOOGLE_ANALYTICS_ACCOUNT = "GOOGLE_ANALYTICS_ACCOUNT";

	/**
	 * A system property that, when set, names the root URL of the MoaiCity server and log host that
	 * ApiUtils and ReportUtils use instead of their own (e.g. a stand-in on this machine).
	 */
	public static final String SERVER_SETTING = "moaicity.server";

	private static final String HD_POSTFIX = ".hd";

	/**
	 * Distribution channel. Google uses BillingGoogle; any other channel X makes BillingUtils load
	 * com.selrelin.billing.&lt;x&gt;.Billing&lt;X&gt; (Asus: unalis.BillingUnalis).
	 */
	public enum CHANNEL {
		Google, Asus
	}

	private SysUtils() {
	}

	/**
	 * Any value type comes back as text through String.valueOf, so an integer meta-data value such
	 * as 3 gives "3"; null when the bundle, the key or the package is missing.
	 */
	private static String getMetaData(final Context context, final String name) {
		try {
			final ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			final Bundle metaData = ai.metaData;
			if (metaData == null || metaData.get(name) == null) {
				return null;
			}
			return String.valueOf(metaData.get(name));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * The CHANNEL meta-data; Google when it is missing or names no channel.
	 */
	public static CHANNEL getChannel(final Context context) {
		final String channel = getMetaData(context, META_CHANNEL);
		// An empty or missing value skips both the search and the warning and falls back to
		// Google.
		if (!TextUtils.isEmpty(channel)) {
			for (final CHANNEL c : CHANNEL.values()) {
				// Matching ignores case, so "asus" and "ASUS" both give Asus.
				if (c.name().equalsIgnoreCase(channel)) {
					return c;
				}
			}
			LogUtils.w(TAG, "Unknown channel: %1$s", channel);
		}
		return CHANNEL.Google;
	}

	/**
	 * The SERVER_SETTING property or else the LOG_HOST meta-data, or null when neither is set.
	 */
	public static String getLogHost(final Context context) {
		// The property wins even when it is set to an empty string, which then gives null below
		// rather than falling back to the meta-data.
		final String host = System.getProperty(SERVER_SETTING, getMetaData(context, META_LOG_HOST));
		return TextUtils.isEmpty(host) ? null : host;
	}

	/**
	 * The GOOGLE_ANALYTICS_ACCOUNT meta-data ("UA-..."), or null.
	 */
	public static String getGoogleAnalyticsAccount(final Context context) {
		return getMetaData(context, META_GOOGLE_ANALYTICS_ACCOUNT);
	}

	public static boolean isHDVersion(final Context context) {
		return context.getPackageName().endsWith(HD_POSTFIX);
	}

	public static String convertToHDPackageName(final String packageName) {
		// The suffix is added only when it is absent, so "a.b" and "a.b.hd" both give "a.b.hd".
		if (packageName.endsWith(HD_POSTFIX)) {
			return packageName;
		}
		return packageName + HD_POSTFIX;
	}

	public static boolean isProEdition(final Context context) {
		return context.getPackageName().endsWith(".pro");
	}

	public static boolean isFetEdition(final Context context) {
		return context.getPackageName().endsWith(".fet");
	}

	public static boolean isDebuggable(final Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * The device id, or null when the system does not give it.
	 */
	public static String getIMEI(final Context context) {
		try {
			final TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			return tm == null ? null : tm.getDeviceId();
		} catch (Exception e) {
			// Any exception from the telephony service, such as the SecurityException thrown
			// without phone-state permission, is logged and turned into null.
			LogUtils.d(TAG, "getIMEI: %1$s", e);
			return null;
		}
	}

	public static String getPackageName(final Context context) {
		return context.getPackageName();
	}

	private static PackageInfo getPackageInfo(final Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static int getVersionCode(final Context context) {
		final PackageInfo info = getPackageInfo(context);
		// 0 when the package info cannot be read.
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName(final Context context) {
		final PackageInfo info = getPackageInfo(context);
		return info == null ? null : info.versionName;
	}

	public static boolean isPackageExist(final Context context, final String packageName) {
		try {
			// Only the existence check matters; the returned info is discarded.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isNetworkConnected(final Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service and no active network both count as not connected.
		final NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isSdcardReady() {
		// Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	private static DisplayMetrics getDisplayMetrics(final Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public static int getScreenWidth(final Context context) {
		return getDisplayMetrics(context).widthPixels;
	}

	public static int getScreenHeight(final Context context) {
		return getDisplayMetrics(context).heightPixels;
	}

	/**
	 * densityDpi, to compare with DisplayMetrics.DENSITY_LOW, DENSITY_MEDIUM, ...
	 */
	public static int getDensity(final Context context) {
		return getDisplayMetrics(context).densityDpi;
	}

	public static int getDesity(final Context context) {
		return getDensity(context);
	}

	public static int dip2Px(final Context context, final float dip) {
		// Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dip at
		// density 1.5 gives 15.5, cast to 15, and 3 dip at 1.5 gives 4.5 + 0.5 = 5.0, so 5.
		return (int) (dip * getDisplayMetrics(context).density + 0.5f);
	}
}
