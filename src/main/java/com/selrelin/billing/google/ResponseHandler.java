/*
 * Static relay between BillingService and a single PurchaseObserver. register stores the observer,
 * and each static method looks it up under the class lock and forwards to its post or start
 * method. With none registered, the event is logged at debug level and dropped, not kept for
 * later.
 */
package com.selrelin.billing.google;

import android.app.PendingIntent;
import android.content.Intent;

import com.selrelin.billing.google.BillingService.RequestPurchase;
import com.selrelin.billing.google.BillingService.RestoreTransactions;
import com.selrelin.billing.google.Consts.PurchaseState;
import com.selrelin.billing.google.Consts.ResponseCode;
import com.selrelin.common.utils.LogUtils;

/**
 * Hands what BillingService gets from the store to the registered PurchaseObserver.
 */
public class ResponseHandler {

	private static final String TAG = ResponseHandler.class.getSimpleName();

	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		// Replaces any earlier observer; passing null unregisters.
		sPurchaseObserver = observer;
	}

	/**
	 * Synchronized with register so a lookup sees the latest observer.
	 */
	private static synchronized PurchaseObserver getObserver() {
		if (sPurchaseObserver == null) {
			LogUtils.d(TAG, "No PurchaseObserver registered");
		}
		return sPurchaseObserver;
	}

	static void checkBillingSupportedResponse(boolean supported) {
		PurchaseObserver observer = getObserver();
		if (observer != null) {
			observer.postBillingSupported(supported);
		}
	}

	static void buyPageIntentResponse(PendingIntent pendingIntent, Intent intent) {
		PurchaseObserver observer = getObserver();
		if (observer != null) {
			observer.startBuyPageActivity(pendingIntent, intent);
		}
	}

	static void purchaseResponse(PurchaseState purchaseState, String productId, long purchaseTime, String orderId, String developerPayload) {
		PurchaseObserver observer = getObserver();
		if (observer != null) {
			// Every order is reported with quantity 1.
			observer.postPurchaseStateChange(purchaseState, productId, 1, purchaseTime, orderId, developerPayload);
		}
	}

	/**
	 * Overloaded on the request type so each kind reaches its own observer callback.
	 */
	static void responseCodeReceived(RequestPurchase request, ResponseCode responseCode) {
		PurchaseObserver observer = getObserver();
		if (observer != null) {
			observer.postRequestPurchaseResponse(request, responseCode);
		}
	}

	static void responseCodeReceived(RestoreTransactions request, ResponseCode responseCode) {
		PurchaseObserver observer = getObserver();
		if (observer != null) {
			observer.postRestoreTransactionsResponse(request, responseCode);
		}
	}
}
