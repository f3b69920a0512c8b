/*
 * Exercises MoaiCitySDK's game-side calls against static pools that are reloaded from this test's
 * empty files before each test. Writes go out as started MoaiCityService intents.
 * runStartedServices replays these by hand so that a later restore can read them back. The tests
 * cover a game-prop round trip, buying with too few points or past a product's count, and an
 * achievement reached at its required count.
 */
package com.selrelin.moaicitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the game keeps through MoaiCitySDK: game props, points, store items and
 * achievements.
 */
@RunWith(RobolectricTestRunner.class)
public class MoaiCitySDKTest {

	private Application mApp;

	@Before
	public void setUp() {
		mApp = RuntimeEnvironment.getApplication();
		MoaiCitySDK.init(mApp);
		// The pools are static: read them again from this test's empty files, as a fresh start does.
		MoaiCitySdkUtils.restore(mApp);
	}

	/** Runs what the pools handed to MoaiCityService (the file writes). */
	public static void runStartedServices(Application app) {
		// One service instance handles every queued intent. The loop drains the started-service
		// queue until it returns null. Other test classes reuse this helper to flush pending
		// writes.
		MoaiCityService service = Robolectric.buildService(MoaiCityService.class).get();
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
			service.onHandleIntent(i);
		}
	}

	@Test
	public void gamePropIsReadBackAfterThePoolsRestoreFromTheirFiles() {
		assertNull(MoaiCitySDK.getGamePropValue("player_num"));
		MoaiCitySDK.setGameProp(mApp, "player_num", "1");
		runStartedServices(mApp);

		// Reloads the pools from the files the service just wrote, so the value below is read back
		// from disk.
		MoaiCitySdkUtils.restore(mApp);

		assertEquals("1", MoaiCitySDK.getGamePropValue("player_num"));
	}

	@Test
	public void buyingSpendsPointsUnlessShortOrOwnedUpToTheCount() {
		MoaiCitySDK.addPoint(mApp, "login");
		// Only the 1000 login points are held, too few for the 2000-point floodwood.
		assertFalse(MoaiCitySDK.buy(mApp, "floodwood")); // 2000 points

		assertTrue(MoaiCitySDK.buy(mApp, "stone")); // 1000 points, one per user
		assertEquals(0, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals(1, MoaiCitySDK.getUserItems("stone").size());

		MoaiCitySDK.addPoint(mApp, "win_1_01_hotu");
		MoaiCitySDK.addPoint(mApp, "win_1_02_hotu");
		// The two wins bring the balance back to 1000, which is enough. The one-per-user limit
		// still refuses the buy, and neither the balance nor the item count changes.
		assertFalse(MoaiCitySDK.buy(mApp, "stone"));
		assertEquals(1000, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals(1, MoaiCitySDK.getUserItems("stone").size());
	}

	@Test
	public void achievementIsReachedAtItsRequireCountAndPays() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MoaiCitySDK.setUserAchievement(activity, "level2_pass_hotu", 9); // requires 10
		assertFalse(MoaiCitySDK.isReach("level2_pass_hotu"));
		// A count of 9 out of the 10 required neither reaches the achievement nor pays.
		assertEquals(0, MoaiCitySDK.getUserPoint().getPoint());

		MoaiCitySDK.setUserAchievement(activity, "level2_pass_hotu", 10);

		assertTrue(MoaiCitySDK.isReach("level2_pass_hotu"));
		assertEquals(10, MoaiCitySDK.getAchievementReachCount("level2_pass_hotu"));
		// Reaching it pays 100 points onto the empty balance.
		assertEquals(100, MoaiCitySDK.getUserPoint().getPoint());
	}
}
