/*
 * Stand-in for the store's in-app billing service (Android Market / Google Play In-app Billing v2,
 * bound with com.android.vending.billing.MarketBillingService.BIND), which these machines lack.
 * It answers unpaid: every request gets RESULT_BILLING_UNAVAILABLE, so billing is not supported,
 * no purchase is made and nothing is restored; it never reports an order. The app's manifest does
 * not name it: the start and the tests hand its binder to bindService where Android would find the store.
 */
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class MarketBillingService extends Service {

	private static final int RESULT_BILLING_UNAVAILABLE = 3;

	private final IMarketBillingService.Stub mBinder = new IMarketBillingService.Stub() {
		@Override
		public Bundle sendBillingRequest(Bundle request) {
			return answer(request);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	protected Bundle answer(Bundle request) {
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
		return response;
	}
}
