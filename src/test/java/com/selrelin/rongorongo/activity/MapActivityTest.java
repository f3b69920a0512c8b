/*
 * Robolectric tests of the map activity for one role at a time. pass records a cleared level as
 * the game saves it, open sets player_num and builds the map through setup, and flag scrolls the
 * page gallery to a map page and returns one level's flag view. Tests read which drawable each
 * flag or digit shows, click flags, and check the toast, dialog or PlayActivity intent that
 * follows. setUp binds the billing service at the component Android looks up for the store, so
 * paid levels go through the unlock dialog. Each test saves its progress before calling open.
 */
package com.selrelin.rongorongo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;

import com.android.vending.billing.MarketBillingService;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.HomeScreen;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.dialog.UnlockDialog;
import com.selrelin.rongorongo.utils.GameUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The map screen, as the role panel's OK opens it: points, flags by progress, choosing a level,
 * the paid levels and the all-clear reward.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		HomeScreen.freshStart();
		// the store stand-in where Android finds the store: it answers unpaid
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", MarketBillingService.class.getName()),
				new MarketBillingService().onBind(null));
	}

	/** The map as the role panel's OK opens it for the role (0 Hotu, 1 Matu). */
	private ActivityController<MapActivity> open(String role) {
		MoaiCitySDK.setGameProp(app, "player_num", role);
		// setup runs create, start and resume. The controller is returned so a test can pause and
		// resume the same activity.
		ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class).setup();
		HomeScreen.idle();
		return map;
	}

	/** The flag of a level on its map page, scrolled to as the player flings the gallery. */
	private static ImageView flag(Activity map, int page, int flagId) {
		Gallery gallery = (Gallery) map.findViewById(R.id.map_gallery);
		// The page index is zero-based: page 0 holds map 1's flags, page 1 map 2's.
		gallery.setSelection(page);
		HomeScreen.idle();
		return (ImageView) gallery.getSelectedView().findViewById(flagId);
	}

	/** The image an image view shows. */
	private static int image(ImageView view) {
		// Unlike the item test's image, this throws NullPointerException if the view has no
		// drawable.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** A cleared level as the game saves it: its progress and its point event. */
	private void pass(int role, int map, int level, String pointEvent) {
		// Both parts are needed: the saved progress drives the flags and the point event adds to
		// the total. addPoint must return true.
		GameUtils.saveLevelProgress(app, role, map, level);
		assertTrue(MoaiCitySDK.addPoint(app, pointEvent));
	}

	@Test
	public void showsThePointsAndTheFlagsByProgress() {
		// Hotu clears levels 1 to 3 of map 1.
		pass(0, 0, 0, "win_1_01_hotu");
		pass(0, 0, 1, "win_1_02_hotu");
		pass(0, 0, 2, "win_1_03_hotu");
		MapActivity map = open("0").get();

		int[] digits = { R.id.map_money_num1, R.id.map_money_num2, R.id.map_money_num3, R.id.map_money_num4,
				R.id.map_money_num5 };
		// Five digit images with a leading zero: 0, 1, 1, 5, 0 reads as 1150 points.
		int[] shown = { R.drawable.num_0, R.drawable.num_1, R.drawable.num_1, R.drawable.num_5, R.drawable.num_0 };
		for (int i = 0; i < digits.length; i++) {
			assertEquals(shown[i], image((ImageView) map.findViewById(digits[i])));
		}
		// flag_p marks passed levels, flag_f level 4 just after the last pass, flag_o levels
		// further on, and flag_l map 2's second level, the one the paid-level test opens the
		// unlock dialog from.
		assertEquals(R.drawable.flag_p, image(flag(map, 0, R.id.map_1_1)));
		assertEquals(R.drawable.flag_p, image(flag(map, 0, R.id.map_1_3)));
		assertEquals(R.drawable.flag_f, image(flag(map, 0, R.id.map_1_4)));
		assertEquals(R.drawable.flag_o, image(flag(map, 0, R.id.map_1_5)));
		assertEquals(R.drawable.flag_o, image(flag(map, 1, R.id.map_2_1)));
		assertEquals(R.drawable.flag_l, image(flag(map, 1, R.id.map_2_2)));
	}

	@Test
	public void aFreeLevelAfterAPassedOneStartsItsMission() {
		// Matu passes the twelfth level of map 1 (index 11). Map 2's first flag then starts
		// PlayActivity with map index 1 and level index 0, as int extras keyed by string
		// resources.
		pass(1, 0, 11, "win_1_12_matu");
		MapActivity map = open("1").get();

		flag(map, 1, R.id.map_2_1).performClick();

		Intent play = shadowOf(app).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(1, play.getIntExtra(app.getString(R.string.map_index), -1));
		assertEquals(0, play.getIntExtra(app.getString(R.string.level_index), -1));
	}

	@Test
	public void aLevelNotYetReachedShowsItsMessage() {
		// With only level 1 passed, level 3's flag toasts level_cleared_yet and starts nothing.
		pass(0, 0, 0, "win_1_01_hotu");
		MapActivity map = open("0").get();

		flag(map, 0, R.id.map_1_3).performClick();

		assertEquals(app.getString(R.string.level_cleared_yet), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aPaidLevelOpensTheUnlockDialogAndStaysLockedWhileTheStoreIsUnpaid() {
		// Hotu passes map 2's first level, so the next flag, map 2 level 2, is a paid level.
		pass(0, 1, 0, "win_2_01_hotu");
		ActivityController<MapActivity> controller = open("0");
		MapActivity map = controller.get();

		flag(map, 1, R.id.map_2_2).performClick();
		UnlockDialog dialog = (UnlockDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The upgrade button closes the dialog and starts a market details page for the key
		// package.
		dialog.findViewById(R.id.unlock_upgrade).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("market://details?id=com.selrelin.rongorongo.key",
				shadowOf(app).getNextStartedActivity().getDataString());
		// Pause and resume, as when coming back from the market. The bound store answers unpaid,
		// so isUnlock stays false.
		controller.pause().resume();
		HomeScreen.idle();

		assertFalse(BillingUtils.isUnlock(map));
		flag(map, 1, R.id.map_2_2).performClick();
		// The same dialog instance is shown again and no activity is started.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(dialog.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void theAllClearRewardIsGivenOnce() {
		// Passing map 3's tenth level (index 9) gives the green onion equip and its toast when the
		// map opens.
		pass(0, 2, 9, "win_3_10_hotu");
		ActivityController<MapActivity> controller = open("0");

		assertEquals("true", MoaiCitySDK.getGamePropValue("equip_greenonion"));
		assertEquals(app.getString(R.string.equip_get_green_onion), ShadowToast.getTextOfLatestToast());
		// Resuming the same activity and building a second one leave the toast count at 1, so the
		// reward is given once.
		controller.pause().resume();
		open("0");

		assertEquals(1, ShadowToast.shownToastCount());
	}
}
