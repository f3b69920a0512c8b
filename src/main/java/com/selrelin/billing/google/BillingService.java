/*
 * Runs the store's in-app billing requests over a bound IMarketBillingService and routes the
 * answers to ResponseHandler. setContext must come first, since it attaches the context and
 * registers mReceiver for the store's three broadcasts. Each request is a BillingRequest whose
 * runRequest sends it at once when connected, or else queues it and starts a bind, after which
 * onServiceConnected drains the queue. A synchronous OK with a request id parks the request in
 * mSentRequests until the RESPONSE_CODE broadcast names that id. Purchase-state broadcasts are
 * accepted only for nonces this object generated, and their notification ids are then confirmed.
 */
package com.selrelin.billing.google;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;
import com.selrelin.billing.google.Consts.PurchaseState;
import com.selrelin.billing.google.Consts.ResponseCode;
import com.selrelin.common.utils.LogUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Talks to the store's in-app billing service (v2): binds it, sends it request bundles, and takes
 * its broadcasts (response codes, purchase notifications, purchase states) to ResponseHandler.
 */
public class BillingService extends Service implements ServiceConnection {

	private static final String TAG = BillingService.class.getSimpleName();

	/**
	 * One generator shared by every instance for all nonces.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Null until onServiceConnected, and set back to null on disconnect, unbind or a
	 * RemoteException; every send checks it first.
	 */
	private IMarketBillingService mService;
	/**
	 * Requests waiting for the binding, sent in insertion order by onServiceConnected.
	 */
	private final LinkedList<BillingRequest> mPendingRequests = new LinkedList<BillingRequest>();
	/**
	 * Requests whose synchronous reply was OK, keyed by the store's request id until the matching
	 * RESPONSE_CODE broadcast removes them.
	 */
	private final HashMap<Long, BillingRequest> mSentRequests = new HashMap<Long, BillingRequest>();
	/**
	 * Nonces sent with RESTORE_TRANSACTIONS and GET_PURCHASE_INFORMATION; each is removed when its
	 * PURCHASE_STATE_CHANGED arrives, so a second delivery of the same nonce is refused.
	 */
	private final HashSet<Long> mKnownNonces = new HashSet<Long>();

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			LogUtils.d(TAG, "Store Action: %1$s", action);
			if (Consts.ACTION_NOTIFY.equals(action)) {
				// A notify carries one notification id; the details come back later as
				// PURCHASE_STATE_CHANGED.
				new GetPurchaseInformation(new String[] { intent.getStringExtra(Consts.NOTIFICATION_ID) }).runRequest();
			} else if (Consts.ACTION_PURCHASE_STATE_CHANGED.equals(action)) {
				purchaseStateChanged(intent.getStringExtra(Consts.INAPP_SIGNED_DATA));
			} else if (Consts.ACTION_RESPONSE_CODE.equals(action)) {
				// A missing id reads as -1, which never matches because only ids of 0 or more are
				// stored; an id not in the map is ignored.
				BillingRequest request = mSentRequests.remove(intent.getLongExtra(Consts.INAPP_REQUEST_ID, -1));
				if (request != null) {
					// A missing code defaults to RESULT_ERROR, and ResponseCode.valueOf maps
					// unknown numbers to it as well.
					request.responseCodeReceived(ResponseCode.valueOf(intent.getIntExtra(Consts.INAPP_RESPONSE_CODE, ResponseCode.RESULT_ERROR.ordinal())));
				}
			}
		}
	};

	/**
	 * Subclasses build and send one bundle in run() and override responseCodeReceived to get the
	 * final code; the default does nothing with it.
	 */
	abstract class BillingRequest {

		/**
		 * Returns true when the request was sent or queued behind a bind, and false only when the
		 * bind could not start, in which case nothing is queued.
		 */
		public boolean runRequest() {
			if (runIfConnected()) {
				return true;
			}
			if (bindToMarketBillingService()) {
				mPendingRequests.add(this);
				return true;
			}
			return false;
		}

		/**
		 * Returns false when not connected or when the remote call throws, so the caller can queue
		 * or keep the request. Example: a reply of RESULT_OK with REQUEST_ID 42 stores this under
		 * 42, and the later broadcast with request_id 42 delivers the final code.
		 */
		boolean runIfConnected() {
			if (mService == null) {
				return false;
			}
			try {
				Bundle response = run();
				ResponseCode responseCode = ResponseCode.valueOf(response.getInt(Consts.BILLING_RESPONSE_RESPONSE_CODE, ResponseCode.RESULT_ERROR.ordinal()));
				long requestId = response.getLong(Consts.BILLING_RESPONSE_REQUEST_ID, -1);
				LogUtils.d(TAG, "%1$s: %2$s, RequestId: %3$s", getClass().getSimpleName(), responseCode, requestId);
				// A failure code or a missing id means no broadcast will follow, so the callback
				// gets the code now.
				if (responseCode != ResponseCode.RESULT_OK || requestId < 0) {
					responseCodeReceived(responseCode);
				} else {
					mSentRequests.put(requestId, this);
				}
				return true;
			} catch (RemoteException e) {
				LogUtils.e(TAG, "", e);
				// Dropping the dead binding makes the next runRequest bind again.
				mService = null;
				return false;
			}
		}

		/**
		 * getPackageName works only after setContext has attached a context.
		 */
		protected Bundle makeRequestBundle(String method) {
			Bundle request = new Bundle();
			request.putString(Consts.BILLING_REQUEST_METHOD, method);
			request.putInt(Consts.BILLING_REQUEST_API_VERSION, 1);
			request.putString(Consts.BILLING_REQUEST_PACKAGE_NAME, getPackageName());
			return request;
		}

		protected abstract Bundle run() throws RemoteException;

		protected void responseCodeReceived(ResponseCode responseCode) {
		}
	}

	class CheckBillingSupported extends BillingRequest {
		@Override
		protected Bundle run() throws RemoteException {
			return mService.sendBillingRequest(makeRequestBundle("CHECK_BILLING_SUPPORTED"));
		}

		@Override
		protected void responseCodeReceived(ResponseCode responseCode) {
			// Only RESULT_OK counts as supported.
			ResponseHandler.checkBillingSupportedResponse(responseCode == ResponseCode.RESULT_OK);
		}
	}

	public class RequestPurchase extends BillingRequest {
		public final String mProductId;
		public final String mDeveloperPayload;

		public RequestPurchase(String productId, String developerPayload) {
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}

		@Override
		protected Bundle run() throws RemoteException {
			Bundle request = makeRequestBundle("REQUEST_PURCHASE");
			request.putString(Consts.BILLING_REQUEST_ITEM_ID, mProductId);
			// The payload key is left out when there is no payload.
			if (mDeveloperPayload != null) {
				request.putString(Consts.BILLING_REQUEST_DEVELOPER_PAYLOAD, mDeveloperPayload);
			}
			Bundle response = mService.sendBillingRequest(request);
			PendingIntent pendingIntent = response.getParcelable(Consts.BILLING_RESPONSE_PURCHASE_INTENT);
			// When the reply holds a buy-page intent, the observer's activity starts it before the
			// final code arrives.
			if (pendingIntent != null) {
				ResponseHandler.buyPageIntentResponse(pendingIntent, new Intent());
			}
			return response;
		}

		@Override
		protected void responseCodeReceived(ResponseCode responseCode) {
			ResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	public class RestoreTransactions extends BillingRequest {
		@Override
		protected Bundle run() throws RemoteException {
			Bundle request = makeRequestBundle("RESTORE_TRANSACTIONS");
			request.putLong(Consts.BILLING_REQUEST_NONCE, generateNonce());
			return mService.sendBillingRequest(request);
		}

		@Override
		protected void responseCodeReceived(ResponseCode responseCode) {
			ResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	class GetPurchaseInformation extends BillingRequest {
		private final String[] mNotifyIds;

		GetPurchaseInformation(String[] notifyIds) {
			mNotifyIds = notifyIds;
		}

		@Override
		protected Bundle run() throws RemoteException {
			Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
			request.putLong(Consts.BILLING_REQUEST_NONCE, generateNonce());
			request.putStringArray(Consts.BILLING_REQUEST_NOTIFY_IDS, mNotifyIds);
			return mService.sendBillingRequest(request);
		}
	}

	/**
	 * Sent by purchaseStateChanged after the orders were passed on; its response code is not acted
	 * on.
	 */
	class ConfirmNotifications extends BillingRequest {
		private final String[] mNotifyIds;

		ConfirmNotifications(String[] notifyIds) {
			mNotifyIds = notifyIds;
		}

		@Override
		protected Bundle run() throws RemoteException {
			Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
			request.putStringArray(Consts.BILLING_REQUEST_NOTIFY_IDS, mNotifyIds);
			return mService.sendBillingRequest(request);
		}
	}

	/**
	 * Must run before any request, because getPackageName, bindService and registerReceiver all go
	 * through the attached context.
	 */
	public void setContext(Context context) {
		attachBaseContext(context);

		IntentFilter filter = new IntentFilter();
		filter.addAction(Consts.ACTION_NOTIFY);
		filter.addAction(Consts.ACTION_RESPONSE_CODE);
		filter.addAction(Consts.ACTION_PURCHASE_STATE_CHANGED);
		registerReceiver(mReceiver, filter);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind to this object; it is driven through setContext
		// and the public methods instead.
		return null;
	}

	public boolean checkBillingSupported() {
		return new CheckBillingSupported().runRequest();
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		return new RequestPurchase(productId, developerPayload).runRequest();
	}

	public boolean restoreTransactions() {
		return new RestoreTransactions().runRequest();
	}

	public void unbind() {
		try {
			// unbindService throws IllegalArgumentException when not bound, which is swallowed so
			// unbind can be called at any time.
			unbindService(this);
		} catch (IllegalArgumentException e) {
			// Not bound.
		}
		mService = null;
	}

	private boolean bindToMarketBillingService() {
		try {
			Intent intent = new Intent(Consts.MARKET_BILLING_SERVICE_ACTION);
			// Restricting the intent to the store's package means only that package can answer the
			// bind.
			intent.setPackage(Consts.MARKET_PACKAGE_NAME);
			return bindService(intent, this, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			LogUtils.e(TAG, "", e);
			return false;
		}
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
		LogUtils.d(TAG, "Billing service connected: %1$s", name);
		mService = IMarketBillingService.Stub.asInterface(service);
		BillingRequest request;
		// Stops at the first request that fails to send, leaving it and those after it queued for
		// the next connection.
		while ((request = mPendingRequests.peek()) != null && request.runIfConnected()) {
			mPendingRequests.remove();
		}
	}

	public void onServiceDisconnected(ComponentName name) {
		LogUtils.d(TAG, "Billing service disconnected");
		mService = null;
	}

	private long generateNonce() {
		long nonce = RANDOM.nextLong();
		// Recorded before it is sent, so the reply always finds it in the set.
		mKnownNonces.add(nonce);
		return nonce;
	}

	/**
	 * Hands each order of a PURCHASE_STATE_CHANGED to ResponseHandler, if it answers a nonce sent
	 * from here, then confirms the notifications.
	 */
	private void purchaseStateChanged(String signedData) {
		ArrayList<String> notifyIds = new ArrayList<String>();
		try {
			JSONObject json = new JSONObject(signedData);
			// Removing the nonce checks and consumes it at once: an unknown or already used nonce
			// drops the whole broadcast, and nothing is confirmed.
			if (!mKnownNonces.remove(json.optLong("nonce"))) {
				LogUtils.w(TAG, "Unknown nonce: %1$s", json.optLong("nonce"));
				return;
			}
			JSONArray orders = json.optJSONArray("orders");
			for (int i = 0; orders != null && i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (order.has("notificationId")) {
					notifyIds.add(order.getString("notificationId"));
				}
				// An order without purchaseState or productId, or with a purchaseState outside
				// 0..2, throws and ends the loop; ids already collected stay in notifyIds.
				ResponseHandler.purchaseResponse(PurchaseState.valueOf(order.getInt("purchaseState")),
						order.getString("productId"), order.optLong("purchaseTime"),
						order.optString("orderId", ""), order.optString("developerPayload", null));
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}
		// Ids gathered before any exception are still confirmed.
		if (!notifyIds.isEmpty()) {
			new ConfirmNotifications(notifyIds.toArray(new String[notifyIds.size()])).runRequest();
		}
	}
}
