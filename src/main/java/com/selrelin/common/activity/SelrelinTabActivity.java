/*
 * Ties billing into a tab activity's lifecycle. Each lifecycle, dialog and activity-result
 * callback is forwarded to BillingUtils, and purchase and cancel broadcasts are listened for only
 * between onStart and onStop. A received broadcast is turned into a PurchaseItem and passed to the
 * empty onPurchased, onCanceled and onUnlock hooks, which subclasses override. Logging and error
 * reporting are set up in onCreate before the superclass runs.
 */
package com.selrelin.common.activity;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.ReportUtils;

public abstract class SelrelinTabActivity extends TabActivity {

	private static final String TAG = SelrelinTabActivity.class.getSimpleName();

	/**
	 * Passed to BillingUtils.onCreate. BillingHandler overrides nothing, so it behaves as a plain
	 * Handler on the thread that created the activity.
	 */
	private final Handler mHandler = new BillingHandler();
	/**
	 * Filled once in onCreate with the purchased and canceled actions, then reused by every
	 * registerReceiver call in onStart.
	 */
	private final IntentFilter mFilter = new IntentFilter();
	private final BillingBroadcastReceiver mReceiver = new BillingBroadcastReceiver();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		// Register actions for Billing
		mFilter.addAction(BillingUtils.ACTION_ITEM_PURCHASED);
		mFilter.addAction(BillingUtils.ACTION_ITEM_CANCELED);
		
		// Init Log
		LogUtils.init(this.getApplicationContext());
		// A report is sent only when ReportUtils.init returns true.
		if (ReportUtils.init(this.getApplicationContext())) {
			ReportUtils.asyncReportError(this.getApplicationContext());
		}
		// Log and report setup happen before super.onCreate, so both are ready while the
		// superclass creates the activity.
		super.onCreate(savedInstanceState);

		// Init Billing
		BillingUtils.onCreate(this, mHandler);
	}

	protected void purchaseKey() {

		// Asks for the key purchase only when the app is not yet unlocked.
		// BillingUtils.purchaseKey checks this again before buying.
		if (!BillingUtils.isUnlock(this.getApplicationContext())) {

			BillingUtils.purchaseKey(this);

		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// Billing gets the first chance to build the dialog. A null result falls back to the
		// platform's default for that id.
		Dialog d = BillingUtils.onCreateDialog(this, id);
		if (d == null) {
			d = super.onCreateDialog(id);
		}
		return d;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		BillingUtils.onPrepareDialog(this, id, dialog);
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Billing returns true when it consumed the result, so only unhandled results reach the
		// superclass.
		if (!BillingUtils.onActivityResult(this, requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The receiver is registered here and unregistered in onStop. Broadcasts sent while the
		// activity is stopped are not delivered to it.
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
		BillingUtils.onStop(this.getApplicationContext());
		// This must stay paired with the registration in onStart. Unregistering a receiver that is
		// not registered throws IllegalArgumentException.
		unregisterReceiver(mReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BillingUtils.onDestroy(this.getApplicationContext());
	}

	private class BillingHandler extends Handler {

	}

	private class BillingBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			final String action = intent.getAction();
			LogUtils.d(TAG, "BillingBroadcastReceiver receive Action: %1$s",
					action);
			if (BillingUtils.ACTION_ITEM_PURCHASED.equals(action)) {

				final String itemName = intent
						.getStringExtra(BillingUtils.EXTRA_ITEM_NAME);
				final String orderId = intent
						.getStringExtra(BillingUtils.EXTRA_ORDER_ID);
				// A missing or empty item name is logged and ignored, so no hook runs.
				if (TextUtils.isEmpty(itemName)) {
					LogUtils.d(
							TAG,
							"Receive Item Purchased Action but ItemName is empty, ItemName: %1$s, OrderId: %2$s",
							itemName, orderId);
					return;
				}
				// valueOf needs the exact constant name, e.g. "moaicoin100". Any other non-empty
				// name throws IllegalArgumentException out of onReceive.
				final BillingUtils.PurchaseItem item = BillingUtils.PurchaseItem.valueOf(itemName);
				onPurchased(item, orderId);
				// A key purchase calls onPurchased first and then onUnlock, so subclasses see both
				// calls, in that order.
				if (BillingUtils.PurchaseItem.key == item) {
					onUnlock();
				}
			} else if (BillingUtils.ACTION_ITEM_CANCELED.equals(action)) {

				final String itemName = intent
						.getStringExtra(BillingUtils.EXTRA_ITEM_NAME);
				final String orderId = intent
						.getStringExtra(BillingUtils.EXTRA_ORDER_ID);
				if (TextUtils.isEmpty(itemName)) {
					LogUtils.d(
							TAG,
							"Receive Item Canceled Action but ItemName is empty, ItemName: %1$s, OrderId: %2$s",
							itemName, orderId);
					return;
				}
				final BillingUtils.PurchaseItem item = BillingUtils.PurchaseItem.valueOf(itemName);
				onCanceled(item, orderId);
			}
		}
	}

	/**
	 * Empty hooks for subclasses. They are called from onReceive on the main thread after a
	 * matching broadcast.
	 */
	protected void onUnlock() {

	}

	protected void onPurchased(final BillingUtils.PurchaseItem item, final String orderId) {

	}

	protected void onCanceled(final BillingUtils.PurchaseItem item, final String orderId) {

	}

}
