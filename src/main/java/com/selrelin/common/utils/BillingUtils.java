/*
 * Static entry point to billing. The first call picks an implementation from the app's
 * distribution channel, caches it in a static field, and every call forwards to it. The Google
 * channel uses BillingGoogle directly; other channels load a class by name through reflection and
 * fall back to BillingGoogle when loading fails. The action and extra names here are the ones
 * SelrelinTabActivity listens for.
 */
package com.selrelin.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.selrelin.billing.google.BillingGoogle;

public class BillingUtils {

	public static final String EXTRA_ITEM_NAME = "billing.intent.extra.ITEM_NAME";
	public static final String EXTRA_ORDER_ID = "billing.intent.extra.ORDER_ID";

	public static final String ACTION_ITEM_PURCHASED = "billing.intent.action.ITEM_PURCHASED";
	public static final String ACTION_ITEM_CANCELED = "billing.intent.action.CANCELED";

	public final static String KEY_ISLOGIN = "IsLogin";
	public final static String KEY_POSTFIX = ".key";

	private static final String TAG = BillingUtils.class.getSimpleName();

	/**
	 * Set on the first call and kept for the life of the process; the Context passed to later
	 * calls does not change it.
	 */
	private static BillingIntf mBilling = null;

	private BillingUtils() {

	}

	/**
	 * The Asus channel maps to the "Unalis" code; every other non-Google channel uses its enum
	 * name.
	 */
	private static BillingIntf ensureBilling(final Context context) {
		if (mBilling != null) {
			return mBilling;
		}
		final SysUtils.CHANNEL channel = SysUtils.getChannel(context);

		if (channel.equals(SysUtils.CHANNEL.Google)) {
			mBilling = new BillingGoogle();
		} else if (channel.equals(SysUtils.CHANNEL.Asus)) {
			mBilling = createBillingClass("Unalis");
		} else {
			mBilling = createBillingClass(channel.name());
		}

		return mBilling;

	}

	private static BillingIntf createBillingClass(final String billingCode) {

		// For example, "Unalis" gives com.selrelin.billing.unalis.BillingUnalis: only the package
		// part is lowercased.
		final String className = "com.selrelin.billing."
				+ billingCode.toLowerCase() + ".Billing" + billingCode;
		LogUtils.d(TAG, "Create Billing Class: %1$s", className);
		BillingIntf intf = null;

		try {
			final Class<?> c = Class.forName(className);
			// newInstance needs an accessible no-argument constructor. Any failure, such as a
			// missing class, a constructor error or a class that is not a BillingIntf, falls back
			// to BillingGoogle.
			intf = (BillingIntf) c.newInstance();
		} catch (Exception e) {
			LogUtils.d(TAG, "Billing Class: %1$s not found, instead of BillingGoogle", className);
			intf = new BillingGoogle();
		}
		return intf;
	}

	public static void onCreate(final Activity activity,
			final Handler handler) {
		ensureBilling(activity).onCreate(activity, handler);
	}

	public static void purchase(final Activity activity,
			final PurchaseItem item) {
		ensureBilling(activity).purchase(activity, item);
	}

	/**
	 * Checks the unlock state first, so an unlocked app never starts a key purchase.
	 */
	public static void purchaseKey(final Activity activity) {
		if (!ensureBilling(activity).isUnlock(activity)) {
			ensureBilling(activity).purchaseKey(activity);
		}
	}

	public static Dialog onCreateDialog(final Activity activity, final int id) {
		return ensureBilling(activity).onCreateDialog(activity, id);
	}

	public static void onPrepareDialog(final Activity activity, final int id,
			final Dialog dialog) {
		ensureBilling(activity).onPrepareDialog(activity, id, dialog);
	}

	public static boolean onActivityResult(final Activity activity,
			final int requestCode, final int resultCode, final Intent data) {
		return ensureBilling(activity).onActivityResult(activity, requestCode,
				resultCode, data);
	}

	public static void onStart(final Activity activity) {
		ensureBilling(activity).onStart(activity);
	}

	public static void onResume(final Activity activity) {
		ensureBilling(activity).onResume(activity);
	}

	public static void onPause(final Activity activity) {
		ensureBilling(activity).onPause(activity);
	}

	public static void onStop(final Context context) {
		ensureBilling(context).onStop(context);
	}

	public static void onDestroy(final Context context) {
		ensureBilling(context).onDestroy(context);
	}

	public static Intent getMarketIntent(final Context context,
			final String packageName) {
		return ensureBilling(context).getMarketIntent(context, packageName);
	}

	public static boolean isUnlock(final Context context) {
		return ensureBilling(context).isUnlock(context);
	}
	
	public static boolean isSupportInAppPurchase(final Context context) {
		return ensureBilling(context).isSupportInAppPurchase(context);
	}

	/**
	 * The constant names are the item names carried in EXTRA_ITEM_NAME. The activity converts them
	 * with valueOf, so renaming a constant changes which names it accepts.
	 */
	public enum PurchaseItem {
		key,
		moaicoin100, moaicoin220, moaicoin350, moaicoin600,
		moaislots5000, moaislots15000, moaislots25000, moaislots35000, moaislots50000, moaislots80000,
	}

}
