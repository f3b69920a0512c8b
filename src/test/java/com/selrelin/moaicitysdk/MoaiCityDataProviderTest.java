/*
 * Drives the data calls a sister app makes against the game's content provider, for this test
 * app's package. setUp reloads the pools, registers the provider under its authority, logs in user
 * U1 and grants the login point. The test then reads the user and balance, buys and sells the
 * stone product, and checks the point logs. It does this both through MoaiCityDataProvider and
 * through a raw cursor query by URI.
 */
package com.selrelin.moaicitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.PointLogVO;
import com.selrelin.rongorongo.RongorongoProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's provider (com.selrelin.rongorongo.MoaiCity) as a sister app uses it: user, points,
 * store products, items and point logs, buying by insert and selling by delete.
 */
@RunWith(RobolectricTestRunner.class)
public class MoaiCityDataProviderTest {

	private Application mApp;
	private String mPackage;

	/** Logs in as LoginFragment does with the server's answer. */
	static void login(Application app, String userKey) throws Exception {
		ExtUserVO user = new ExtUserVO();
		// Builds the user from a JSON answer with only UserKey and a nickname of moai_ plus the
		// key, so U1 gives moai_U1.
		user.fromJSON(new JSONObject("{\"UserKey\":\"" + userKey + "\",\"Nickname\":\"moai_" + userKey + "\"}"));
		// Fails the calling test at once if the SDK refuses the login.
		assertTrue(MoaiCitySdkUtils.userLogin(app, user));
	}

	@Before
	public void setUp() throws Exception {
		mApp = RuntimeEnvironment.getApplication();
		mPackage = mApp.getPackageName();
		MoaiCitySDK.init(mApp);
		MoaiCitySdkUtils.restore(mApp);
		Robolectric.setupContentProvider(RongorongoProvider.class, "com.selrelin.rongorongo.MoaiCity");
		login(mApp, "U1");
		// This grant is the source of the 1000-point balance the test starts from.
		MoaiCitySDK.addPoint(mApp, "login");
	}

	@Test
	public void queriesBuyInsertAndSellDelete() {
		assertEquals("U1", MoaiCityDataProvider.getUser(mApp, mPackage).getUserKey());
		assertEquals(1000, MoaiCityDataProvider.getUserPoint(mApp, mPackage).getPoint());

		assertTrue(MoaiCityDataProvider.buy(mApp, mPackage, "stone"));
		// Buying stone costs its full 1000 points, leaving 0.
		assertEquals(0, MoaiCityDataProvider.getUserPoint(mApp, mPackage).getPoint());
		assertEquals("stone", MoaiCityDataProvider.getUserItems(mApp, mPackage).get(0).getProductCode());
		for (ExtProductVO pVo : MoaiCityDataProvider.getStoreProduct(mApp, mPackage, "treasure_chest")) {
			if ("stone".equals(pVo.getProductCode())) {
				// The bought stone still lists its 1000-point price but has no sellable count
				// left.
				assertEquals(1000, pVo.getPoint());
				assertEquals(0, pVo.getSellableCount());
			}
		}

		assertTrue(MoaiCityDataProvider.sell(mApp, mPackage, "stone"));
		// Selling gives back 600 of the 1000 paid, so the balance goes from 0 to 600.
		assertEquals(600, MoaiCityDataProvider.getUserPoint(mApp, mPackage).getPoint());
		assertEquals(0, MoaiCityDataProvider.getUserItems(mApp, mPackage).size());

		List<String> types = new ArrayList<String>();
		for (PointLogVO plVo : MoaiCityDataProvider.getPointLogs(mApp, mPackage)) {
			types.add(plVo.getPointType());
		}
		// Exactly three logs, one for each change (login grant, buy, sell), with type codes 00, 01
		// and 03 among them.
		assertEquals(3, types.size());
		assertTrue(types.contains("00") && types.contains("01") && types.contains("03"));
		// A sister app reads a point log's column by its name.
		Cursor cursor = mApp.getContentResolver().query(
				Uri.parse("content://com.selrelin.rongorongo.MoaiCity/pointlog/U1"), null, null, null, null);
		assertTrue(cursor.moveToFirst());
		// getColumnIndexOrThrow fails the test if the cursor lacks the column named by
		// FIELD_POINTTYPE.
		assertEquals("00", cursor.getString(cursor.getColumnIndexOrThrow(PointLogVO.FIELD_POINTTYPE)));
		cursor.close();
	}
}
