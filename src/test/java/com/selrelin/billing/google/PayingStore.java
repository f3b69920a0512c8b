package com.selrelin.billing.google;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.MarketBillingService;
import com.selrelin.billing.google.Consts.PurchaseState;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the store stand-in, put where bindService finds the store, that a test can switch to
 * report an order as purchased, canceled or refunded (the store's notification, then its purchase
 * information for the nonce the app sends).
 */
public class PayingStore extends MarketBillingService {

	private final Map<String, JSONObject> mOrders = new HashMap<String, JSONObject>();

	/** Puts a store where bindService finds it, as Android would find the store app's service. */
	public static <T extends MarketBillingService> T install(T store) {
		shadowOf(app()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", MarketBillingService.class.getName()), store.onBind(null));
		return store;
	}

	public void report(String productId, String orderId, PurchaseState state) throws Exception {
		String notifyId = String.valueOf(mOrders.size());
		mOrders.put(notifyId, new JSONObject().put("notificationId", notifyId).put("orderId", orderId)
				.put("productId", productId).put("purchaseState", state.ordinal()).put("purchaseTime", 1L));
		app().sendBroadcast(new Intent(Consts.ACTION_NOTIFY).putExtra(Consts.NOTIFICATION_ID, notifyId));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	protected Bundle answer(Bundle request) {
		if (!"GET_PURCHASE_INFORMATION".equals(request.getString(Consts.BILLING_REQUEST_METHOD))) {
			return super.answer(request);
		}
		try {
			JSONArray orders = new JSONArray();
			for (String id : request.getStringArray(Consts.BILLING_REQUEST_NOTIFY_IDS)) {
				orders.put(mOrders.get(id));
			}
			String data = new JSONObject().put("nonce", request.getLong(Consts.BILLING_REQUEST_NONCE)).put("orders", orders).toString();
			app().sendBroadcast(new Intent(Consts.ACTION_PURCHASE_STATE_CHANGED).putExtra(Consts.INAPP_SIGNED_DATA, data));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Bundle response = new Bundle();
		response.putInt(Consts.BILLING_RESPONSE_RESPONSE_CODE, 0);
		response.putLong(Consts.BILLING_RESPONSE_REQUEST_ID, 1);
		return response;
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}
}
