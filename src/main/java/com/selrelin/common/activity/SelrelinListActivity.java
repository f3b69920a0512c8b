/*
 * ListActivity base that connects billing, logging and error reporting to the lifecycle and
 * delivers billing broadcasts to overridable hooks. onCreate sets up the filter and utilities. The
 * receiver is registered in onStart and removed in onStop, so onPurchased, onCanceled and onUnlock
 * run only while started. Dialog, result and lifecycle events are forwarded to BillingUtils.
 */
package com.selrelin.common.activity;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.BillingUtils.PurchaseItem;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.ReportUtils;

public abstract class SelrelinListActivity extends ListActivity {
	private static final String TAG = SelrelinListActivity.class.getSimpleName();

	/**
	 * Binds to the looper of the thread creating the activity; BillingUtils gets it in onCreate.
	 */
	private final Handler mHandler = new BillingHandler();
	private final IntentFilter mFilter = new IntentFilter();
	private final BillingBroadcastReceiver mReceiver = new BillingBroadcastReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Done once per instance here, because onStart may run many times.
		mFilter.addAction("billing.intent.action.ITEM_PURCHASED");
		mFilter.addAction("billing.intent.action.CANCELED");

		// Logging is set up before reporting. Errors are sent asynchronously only when
		// ReportUtils.init succeeds.
		LogUtils.init(getApplicationContext());
		if (ReportUtils.init(getApplicationContext())) {
			ReportUtils.asyncReportError(getApplicationContext());
		}
		super.onCreate(savedInstanceState);
		BillingUtils.onCreate(this, mHandler);
	}

	protected void purchaseKey() {
		// Already-unlocked apps start no purchase.
		if (!BillingUtils.isUnlock(getApplicationContext())) {
			BillingUtils.purchaseKey(this);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids that BillingUtils does not handle come back as null and go to the framework.
		Dialog rtnDialog = BillingUtils.onCreateDialog(this, id);
		if (rtnDialog == null) {
			rtnDialog = super.onCreateDialog(id);
		}
		return rtnDialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Billing prepares each dialog first, regardless of id.
		BillingUtils.onPrepareDialog(this, id, dialog);
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A true return means BillingUtils consumed the result.
		if (!BillingUtils.onActivityResult(this, requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registration precedes BillingUtils.onStart and is undone in onStop.
		registerReceiver(mReceiver, mFilter);
		BillingUtils.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BillingUtils.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BillingUtils.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		BillingUtils.onStop(getApplicationContext());
		unregisterReceiver(mReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BillingUtils.onDestroy(getApplicationContext());
	}

	/**
	 * Empty hook, called after onPurchased for PurchaseItem.key only.
	 */
	protected void onUnlock() {
	}

	/**
	 * Empty hook; orderId may be null when the extra is absent.
	 */
	protected void onPurchased(PurchaseItem item, String orderId) {
	}

	protected void onCanceled(PurchaseItem item, String orderId) {
	}

	private class BillingHandler extends Handler {
	}

	/**
	 * Registered without a handler, so it runs on the main thread.
	 */
	private class BillingBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			LogUtils.d(TAG, "BillingBroadcastReceiver receive Action: %1$s", action);
			// Example: a purchase of PurchaseItem.key calls onPurchased and then onUnlock. Other
			// items call only onPurchased, and unknown actions are ignored.
			if ("billing.intent.action.ITEM_PURCHASED".equals(action)) {
				final String itemName = intent
						.getStringExtra("billing.intent.extra.ITEM_NAME");
				final String orderId = intent
						.getStringExtra("billing.intent.extra.ORDER_ID");
				// Null or empty names are logged and no hook runs.
				if (TextUtils.isEmpty(itemName)) {
					LogUtils.d(
							TAG,
							"Receive Item Purchased Action but ItemName is empty, ItemName: %1$s, OrderId: %2$s",
							itemName, orderId);
					return;
				}
				PurchaseItem item = PurchaseItem.valueOf(itemName);
				onPurchased(item, orderId);
				if (PurchaseItem.key == item) {
					onUnlock();
				}
			} else if ("billing.intent.action.CANCELED".equals(action)) {
				final String itemName = intent
						.getStringExtra("billing.intent.extra.ITEM_NAME");
				final String orderId = intent
						.getStringExtra("billing.intent.extra.ORDER_ID");
				if (TextUtils.isEmpty(itemName)) {
					LogUtils.d(
							TAG,
							"Receive Item Canceled Action but ItemName is empty, ItemName: %1$s, OrderId: %2$s",
							itemName, orderId);
					return;
				}
				PurchaseItem item = PurchaseItem.valueOf(itemName);
				onCanceled(item, orderId);
			}
		}
	}
}
