/*
 * Robolectric tests drive BillingUtils against a billing service bound through
 * PayingStore.install, then check what reaches ShopActivity and the default shared preferences.
 * One test binds a plain MarketBillingService and checks that the key purchase falls back to a
 * market page and that nothing unlocks. The others let PayingStore report orders and check the
 * stored license key, the unlock state and the purchase callback.
 */
package com.selrelin.billing.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.android.vending.billing.MarketBillingService;
import com.selrelin.billing.google.Consts.PurchaseState;
import com.selrelin.common.activity.SelrelinActivity;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.BillingUtils.PurchaseItem;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingGoogleTest {

	/**
	 * Counts onUnlock calls and keeps the last purchased item and order id, so the tests can
	 * assert which callbacks ran.
	 */
	public static class ShopActivity extends SelrelinActivity {
		int unlocks;
		PurchaseItem purchased;
		String orderId;

		@Override
		protected void onUnlock() {
			unlocks++;
		}

		@Override
		protected void onPurchased(PurchaseItem item, String orderId) {
			purchased = item;
			this.orderId = orderId;
		}
	}

	@Before
	public void newProcess() throws Exception {
		// BillingUtils keeps one billing per process; each test is a new process with a new Application
		Field billing = BillingUtils.class.getDeclaredField("mBilling");
		// setAccessible allows the write regardless of the field's declared access, and set(null,
		// null) works only because the field is static.
		billing.setAccessible(true);
		billing.set(null, null);
	}

	private String licenseKey(ShopActivity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getString("LicenseKey", null);
	}

	@Test
	public void buyingTheKeyFromTheUnpaidStoreLeavesTheGameLocked() {
		PayingStore.install(new MarketBillingService());
		ShopActivity activity = Robolectric.setupActivity(ShopActivity.class);

		BillingUtils.purchaseKey(activity);

		assertFalse(BillingUtils.isSupportInAppPurchase(activity));
		assertFalse(BillingUtils.isUnlock(activity));
		assertNull(licenseKey(activity));
		// Without in-app support, the key is sought on its market page, which the shadow records
		// as the next started activity.
		assertEquals("market://details?id=com.selrelin.rongorongo.key",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void aPurchasedKeyUnlocksAndItsRefundLocksAgain() throws Exception {
		PayingStore store = PayingStore.install(new PayingStore());
		ShopActivity activity = Robolectric.setupActivity(ShopActivity.class);

		// report idles the main looper before it returns, so the preference and unlock count are
		// already updated by the next line.
		store.report("key", "order-1", PurchaseState.PURCHASED);
		assertNotNull(licenseKey(activity));
		assertTrue(BillingUtils.isUnlock(activity));
		assertEquals(1, activity.unlocks);

		// The same order id reported as REFUNDED must remove the stored key and lock the game
		// again.
		store.report("key", "order-1", PurchaseState.REFUNDED);
		assertNull(licenseKey(activity));
		assertFalse(BillingUtils.isUnlock(activity));
	}

	@Test
	public void aPurchasedMoaiPointOrderReachesTheActivity() throws Exception {
		PayingStore store = PayingStore.install(new PayingStore());
		ShopActivity activity = Robolectric.setupActivity(ShopActivity.class);

		store.report("moaicoin220", "order-2", PurchaseState.PURCHASED);

		assertEquals(PurchaseItem.moaicoin220, activity.purchased);
		assertEquals("order-2", activity.orderId);
		// A MoaiPoint order reaches onPurchased but must not unlock the game.
		assertEquals(0, activity.unlocks);
	}
}
