/*
 * Stores the unlocked state shared by billing implementations. Unlocking saves a preference
 * holding the device IMEI encrypted with itself as the key. The app counts as unlocked only when
 * decrypting that value with the current IMEI gives the same IMEI, which ties the stored flag to
 * the id that getSafeIMEI reads.
 */
package com.selrelin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public abstract class BaseBilling implements BillingIntf{

	private static final String TAG = BaseBilling.class.getSimpleName();
	
	private static final String PREF_LICENSE_KEY = "LicenseKey";
	private static final String DEFAULT_IMEI = "012345678901234";

	/**
	 * true stores the encrypted value and false removes it. Any exception is logged; if it happens
	 * before the write, the preference is left as it was.
	 */
	protected static void setPreferenceUnlock(final Context context, final boolean isUnlock) {

		try {
			final String imei = getSafeIMEI(context);
			final String encryptText = StringUtils.encrypt(imei,imei);

			final SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(context);
			if (isUnlock) {
				pref.edit().putString(PREF_LICENSE_KEY, encryptText).commit();
			} else {
				pref.edit().remove(PREF_LICENSE_KEY).commit();
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}
	}
	
	/**
	 * Falls back to a fixed default when the device id is empty, so writing and checking still use
	 * the same key.
	 */
	protected static String getSafeIMEI(final Context context){
		String imei = SysUtils.getIMEI(context);
		if (TextUtils.isEmpty(imei)) {
			imei = DEFAULT_IMEI;
		}
		return imei;
	}
	
	protected boolean isPreferenceUnlock(final Context context){
		
		final StopWatchUtils stopWatch = StopWatchUtils.init("isUnlock");
		
		try {
			
			stopWatch.start("Pref");
			final SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(context);
			final String encryptText = pref.getString(PREF_LICENSE_KEY, null);
			// No stored value means locked, with no decryption attempted.
			if (TextUtils.isEmpty(encryptText)) {
				return false;
			}
			
			stopWatch.start("Decrypt");
			final String imei = getSafeIMEI(context);
			final String decryptText = StringUtils.decrypt(imei, encryptText);
			
			// A value written under a different id decrypts to other text or throws; either way
			// the result is false.
			return imei.equals(decryptText);

		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		} finally{
			// Prints the timing on every path, including the early returns.
			stopWatch.stopAndPrint(TAG);
		}
		return false;
	}
}
