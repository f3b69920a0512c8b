/*
 * Robolectric tests that drive the home activity the way a player does. Each test starts from
 * HomeScreen.freshStart and opens the activity with HomeScreen.start. It then touches engine
 * sprites looked up by string or texture id, and checks what became visible, which activity or
 * dialog was started, and what the MoaiCity SDK stored. The private helpers reach into the
 * engine's scene tree: scene casts the running scene, copy walks two levels of a role panel's
 * children, and openedPage pops the next started intent. Login state is set with HomeScreen.logIn,
 * and the Special test starts a second activity after logging in to see the menu change.
 */
package com.selrelin.rongorongo.activity;

import static com.selrelin.rongorongo.HomeScreen.isShown;
import static com.selrelin.rongorongo.HomeScreen.sprite;
import static com.selrelin.rongorongo.HomeScreen.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selrelin.moaicitysdk.MoaiCityActivity;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySdkConsts;
import com.selrelin.rongorongo.HomeScreen;
import com.selrelin.rongorongo.MoaiCitySdkHelper;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.dialog.LoginDialog;
import com.selrelin.rongorongo.dialog.LoginSuccessDialog;
import com.selrelin.rongorongo.dialog.SpecialDialog;
import com.selrelin.rongorongo.scene.HomeScene;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.utils.GameUtils;

import org.anddev.andengine.entity.text.ChangeableText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen, from the launcher: the menu, the role choice and what the menu's buttons open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Before
	public void setUp() {
		// Runs before every test. The assertions read shared state through static MoaiCitySDK
		// calls and ShadowDialog.getLatestDialog, so each test relies on this starting point
		// rather than on the order tests run in.
		HomeScreen.freshStart();
	}

	private static HomeScene scene(HomeActivity home) {
		// The menu lives inside the engine, so the scene is read from the engine and cast. A
		// ClassCastException here means some other scene is running.
		return (HomeScene) home.getEngine().getScene();
	}

	/** A copy (0 bottom, 1 top) of a line (0 name, 1 level) of the role's panel. */
	private static ChangeableText copy(HomeActivity home, int roleNameResId, int line, int copy) {
		return (ChangeableText) HomeScreen.children(HomeScreen.children(sprite(home, roleNameResId)).get(line)).get(copy);
	}

	/** The SDK page that the menu opened. */
	private static Intent openedPage(HomeActivity home) {
		// getNextStartedActivity takes the intent off the shadow's queue, so a later call returns
		// the next intent or null. The class check makes each menu test fail early if a different
		// activity opened.
		Intent i = shadowOf(home).getNextStartedActivity();
		assertEquals(MoaiCityActivity.class.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void splashHandsOverToTheHomeMenu() {
		HomeActivity home = HomeScreen.start();

		// The menu is checked both through the scene's own flag and sprite by sprite, and the role
		// panel must still be hidden.
		assertTrue(scene(home).menuIsVisible());
		for (int label : new int[] { R.string.menu_play, R.string.menu_award, R.string.menu_shop,
				R.string.menu_more_game }) {
			assertTrue(isShown(sprite(home, label)));
		}
		assertTrue(isShown(sprite(home, MenuTexturePool.MENU_MOAICITY)));
		assertTrue(isShown(sprite(home, MenuTexturePool.MENU_FACEBOOK)));
		assertFalse(isShown(sprite(home, R.string.role_name_matu)));
	}

	@Test
	public void choosingMatuThenOkSavesPlayerOneAndOpensTheMap() {
		HomeActivity home = HomeScreen.start();

		touch(home, sprite(home, R.string.menu_play));
		// Play hides the menu and shows the role panel in its place.
		assertFalse(scene(home).menuIsVisible());
		assertTrue(isShown(sprite(home, R.string.role_name_hotu)));
		touch(home, sprite(home, R.string.role_name_matu));
		// the chosen role's name shows both copies, the other one's only the bottom copy
		assertTrue(isShown(copy(home, R.string.role_name_matu, 0, 1)));
		assertFalse(isShown(copy(home, R.string.role_name_hotu, 0, 1)));
		touch(home, sprite(home, MenuTexturePool.OK_BUTTON));

		// The chosen role is stored as a string prop: Matu is "1", Hotu "0", matching the role
		// argument the other activity tests pass.
		assertEquals("1", MoaiCitySDK.getGamePropValue("player_num"));
		ShadowActivity.IntentForResult map = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MapActivity.class.getName(), map.intent.getComponent().getClassName());
		// The map is started for a result with request code 200, while the MoaiCity hub below uses
		// 201.
		assertEquals(200, map.requestCode);
	}

	@Test
	public void rolePanelShowsTheLevelReachedSinceTheStart() {
		// Hotu's progress is seeded as "0;8" before start, then level 9 of map 0 is saved after
		// start. The expected text is formatted with 1 and 10, one more than map 0 and level 9, so
		// the panel must reflect the save made after the activity started.
		MoaiCitySDK.setGameProp(RuntimeEnvironment.getApplication(), "stage_num_hotu", "0;8");
		HomeActivity home = HomeScreen.start();
		GameUtils.saveLevelProgress(home, RoleSetting.PLAYER_HOTU, 0, 9);

		touch(home, sprite(home, R.string.menu_play));

		assertEquals(home.getString(R.string.level_progress, 1, 10), copy(home, R.string.role_name_hotu, 1, 0).getText());
	}

	@Test
	public void backOnTheRolePanelReturnsToTheMenu() {
		HomeActivity home = HomeScreen.start();
		touch(home, sprite(home, R.string.menu_play));

		// Only ACTION_DOWN is sent, so the panel must close on the down event alone, without
		// finishing the activity.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertTrue(scene(home).menuIsVisible());
		assertTrue(isShown(sprite(home, R.string.menu_play)));
		assertFalse(isShown(sprite(home, R.string.role_name_matu)));
		assertFalse(home.isFinishing());
	}

	@Test
	public void moaiCityAsksToLogInWhenLoggedOutAndOpensTheHubWhenLoggedIn() throws Exception {
		HomeActivity home = HomeScreen.start();
		touch(home, sprite(home, MenuTexturePool.MENU_MOAICITY));
		// Logged out, the MoaiCity button opens the login dialog instead of starting anything. The
		// dialog is dismissed before logging in.
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		HomeScreen.logIn();
		touch(home, sprite(home, MenuTexturePool.MENU_MOAICITY));

		ShadowActivity.IntentForResult hub = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MoaiCityActivity.class.getName(), hub.intent.getComponent().getClassName());
		// The hub page travels as an int extra under the SDK's page key.
		assertEquals(MoaiCitySdkConsts.PAGE_HOME, hub.intent.getIntExtra("moaicity.intent.extra.page", 0));
		assertEquals(201, hub.requestCode);
	}

	@Test
	public void loginResultPaysTheLoginPointsOnceWithTheNecklaceAndTheMap() throws Exception {
		HomeActivity home = HomeScreen.start();
		HomeScreen.logIn();
		touch(home, sprite(home, MenuTexturePool.MENU_MOAICITY));
		Intent hub = shadowOf(home).getNextStartedActivityForResult().intent;

		// Feeding RESULT_OK back for the hub's intent reaches the activity's onActivityResult,
		// which pays the login reward.
		shadowOf(home).receiveResult(hub, Activity.RESULT_OK, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof LoginSuccessDialog);
		assertTrue(dialog.isShowing());
		// The message is formatted with 1000L, the login points as a long. The necklace prop and
		// one treasure_map item come with it.
		assertEquals(home.getString(R.string.login_success_msg, 1000L),
				((TextView) dialog.findViewById(R.id.login_success_msg)).getText().toString());
		assertEquals("true", MoaiCitySDK.getGamePropValue("equip_quatrefoil"));
		assertEquals(1, MoaiCitySDK.getUserItems("treasure_map").size());
		// The point total is captured after the first reward, so the second result can be compared
		// against it.
		long points = MoaiCitySDK.getUserPoint().getPoint();
		dialog.dismiss();

		// A second identical result leaves the same dialog object as the latest one, still hidden,
		// and the total unchanged: the reward is paid once.
		shadowOf(home).receiveResult(hub, Activity.RESULT_OK, null);
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertFalse(dialog.isShowing());
		assertEquals(points, MoaiCitySDK.getUserPoint().getPoint());
	}

	@Test
	public void shopOpensTheStoreWithAllStoreCodes() {
		HomeActivity home = HomeScreen.start();
		touch(home, sprite(home, R.string.menu_shop));

		Intent store = openedPage(home);
		assertEquals(MoaiCitySdkConsts.PAGE_STORE, store.getIntExtra("moaicity.intent.extra.page", 0));
		// The store page receives the full list of store codes as a string array extra, compared
		// element by element.
		assertArrayEquals(MoaiCitySdkHelper.ALL_STORE_CODES,
				store.getStringArrayExtra("moaicity.intent.extra.store_codes"));
	}

	@Test
	public void awardOpensTheAchievements() {
		HomeActivity home = HomeScreen.start();
		touch(home, sprite(home, R.string.menu_award));

		assertEquals(MoaiCitySdkConsts.PAGE_AWARD, openedPage(home).getIntExtra("moaicity.intent.extra.page", 0));
	}

	@Test
	public void moreGamesOpensTheMoreGamesPage() {
		HomeActivity home = HomeScreen.start();
		touch(home, sprite(home, R.string.menu_more_game));

		assertEquals(MoaiCitySdkConsts.PAGE_MORE_GAMES, openedPage(home).getIntExtra("moaicity.intent.extra.page", 0));
	}

	@Test
	public void facebookOpensTheFacebookPage() {
		HomeActivity home = HomeScreen.start();
		touch(home, sprite(home, MenuTexturePool.MENU_FACEBOOK));

		Intent page = shadowOf(home).getNextStartedActivity();
		// Facebook is not an SDK page: it is a plain ACTION_VIEW intent whose data is the URI held
		// in the menu_facebook string.
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(Uri.parse(home.getString(R.string.menu_facebook)), page.getData());
	}

	@Test
	public void specialShowsOnlyWhenLoggedInAndOpensTheSpecialAwards() throws Exception {
		HomeActivity home = HomeScreen.start();
		assertFalse(isShown(sprite(home, R.string.menu_special)));
		touch(home, sprite(home, R.string.menu_special));
		// Logged out, Special is hidden and touching it opens nothing. assertNull holds only
		// because no dialog has been shown since setUp.
		assertNull(ShadowDialog.getLatestDialog());

		HomeScreen.logIn();
		// A second home activity is started after logging in, and every check below uses it.
		home = HomeScreen.start();
		assertTrue(isShown(sprite(home, R.string.menu_special)));
		// Back from the role page brings the menu back with Special.
		touch(home, sprite(home, R.string.menu_play));
		// Going to the role panel and back rebuilds the menu, and Special must reappear with it.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(isShown(sprite(home, R.string.menu_special)));
		touch(home, sprite(home, R.string.menu_special));

		assertTrue(ShadowDialog.getLatestDialog() instanceof SpecialDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
