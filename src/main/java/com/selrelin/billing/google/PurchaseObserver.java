/*
 * Base class for the app's receiver of billing results. ResponseHandler calls the package-private
 * post methods, which queue the matching abstract callback on the Handler given to init, so the
 * callbacks run on that Handler's thread. init must run before any of them, since the post methods
 * use mHandler and startBuyPageActivity uses mActivity.
 */
package com.selrelin.billing.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;

import com.selrelin.billing.google.BillingService.RequestPurchase;
import com.selrelin.billing.google.BillingService.RestoreTransactions;
import com.selrelin.billing.google.Consts.PurchaseState;
import com.selrelin.billing.google.Consts.ResponseCode;
import com.selrelin.common.utils.LogUtils;

/**
 * Gets the store's answers from ResponseHandler and runs them through the activity's handler.
 */
public abstract class PurchaseObserver {

	private static final String TAG = PurchaseObserver.class.getSimpleName();

	protected Activity mActivity;
	private Handler mHandler;

	public void init(Activity activity, Handler handler) {
		mActivity = activity;
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	/**
	 * quantity is 1 for every call made through ResponseHandler.
	 */
	public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String orderId, String developerPayload);

	public abstract void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(RestoreTransactions request, ResponseCode responseCode);

	/**
	 * Runs on the caller's thread, not through the handler; the store's PendingIntent opens its
	 * buy page with the given fill-in intent and no flags.
	 */
	void startBuyPageActivity(PendingIntent pendingIntent, Intent intent) {
		try {
			mActivity.startIntentSender(pendingIntent.getIntentSender(), intent, 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			LogUtils.e(TAG, "", e);
		}
	}

	void postBillingSupported(final boolean supported) {
		// Each post method captures its arguments in final parameters for the Runnable, so the
		// values are fixed when posted.
		mHandler.post(new Runnable() {
			public void run() {
				onBillingSupported(supported);
			}
		});
	}

	void postPurchaseStateChange(final PurchaseState purchaseState, final String itemId, final int quantity, final long purchaseTime, final String orderId, final String developerPayload) {
		mHandler.post(new Runnable() {
			public void run() {
				onPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime, orderId, developerPayload);
			}
		});
	}

	void postRequestPurchaseResponse(final RequestPurchase request, final ResponseCode responseCode) {
		mHandler.post(new Runnable() {
			public void run() {
				onRequestPurchaseResponse(request, responseCode);
			}
		});
	}

	void postRestoreTransactionsResponse(final RestoreTransactions request, final ResponseCode responseCode) {
		mHandler.post(new Runnable() {
			public void run() {
				onRestoreTransactionsResponse(request, responseCode);
			}
		});
	}
}
