package com.selrelin.moaicitysdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.selrelin.stubserver.MoaiCityServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MoaiCityService credits the MoaiPoints of a purchase and takes them back when it is cancelled,
 * as MoaiCityActivity asks it to.
 */
@RunWith(RobolectricTestRunner.class)
public class MoaiCityServiceTest {

	@Test
	public void purchaseCreditsAndCancelDebitsMoaiPoints() throws Exception {
		// The service syncs after each change: with the server stand-in on loopback
		MoaiCityServer.start();
		Application app = RuntimeEnvironment.getApplication();
		MoaiCitySDK.init(app);
		MoaiCitySdkUtils.restore(app);
		MoaiCityDataProviderTest.login(app, "U2");
		MoaiCityService service = Robolectric.buildService(MoaiCityService.class).get();

		Intent purchased = new Intent(app, MoaiCityService.class);
		purchased.setAction("moaicity.intent.action.PURCHASED_MOAIPOINT");
		// The point amount is a long extra. 220 points are credited for order-1, named by its item
		// code.
		purchased.putExtra("moaicity.intent.extra.point", 220L);
		purchased.putExtra("moaicity.intent.extra.orderid", "order-1");
		purchased.putExtra("moaicity.intent.extra.item", "moaicoin220");
		service.onHandleIntent(purchased);
		assertEquals(220, MoaiCitySDK.getMoaiCityUserPoint().getPoint());

		Intent canceled = new Intent(app, MoaiCityService.class);
		canceled.setAction("moaicity.intent.action.CANCELED_MOAIPOINT");
		canceled.putExtra("moaicity.intent.extra.point", 220L);
		canceled.putExtra("moaicity.intent.extra.orderid", "order-1");
		// The cancel names the same order and amount, taking the balance from 220 back to 0.
		service.onHandleIntent(canceled);
		assertEquals(0, MoaiCitySDK.getMoaiCityUserPoint().getPoint());
	}
}
