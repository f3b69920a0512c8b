/*
 * The contract each store's billing implementation fulfils: unlock and in-app support queries,
 * market intents, purchases, dialog and activity-result hooks, and the lifecycle callbacks that
 * BillingUtils forwards from the activity.
 */
package com.selrelin.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public interface BillingIntf {

	boolean isUnlock(Context context);
	
	boolean isSupportInAppPurchase(Context context);
	
	Intent getMarketIntent(Context context, String packageName);
	
	void onCreate(Activity activity, Handler handler);
	
	void purchase(Activity activity, BillingUtils.PurchaseItem item);

	void checkKeyLicense(Activity activity);
	
	void purchaseKey(Activity activity);
	
	/**
	 * SelrelinTabActivity treats a null return as an id this implementation does not handle.
	 */
	Dialog onCreateDialog(Activity activity, int id);
	
	void onPrepareDialog(Activity activity, int id, Dialog dialog);

	/**
	 * Returns true when the implementation handled the result. The activity passes only false
	 * results on to its superclass.
	 */
	boolean onActivityResult(final Activity activity, final int requestCode,
			final int resultCode, final Intent data);
	
	void onStart(Activity activity);
	
	void onResume(Activity activity);
	
	void onPause(Activity activity);
	
	void onStop(Context context);
	
	void onDestroy(Context context);
}
