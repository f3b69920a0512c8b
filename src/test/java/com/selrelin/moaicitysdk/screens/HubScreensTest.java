/*
 * Drives the MoaiCity hub in Robolectric as the game would: each test calls a MoaiCitySDK entry
 * point on a bare host activity, and open() then builds MoaiCityActivity from the intent that call
 * started. setUp captures the server calls made through AsyncTask in mCalls. They run only when
 * answerCalls() drains the list, so a test can look at a page before its data arrives and again
 * after. Services the SDK starts are replayed on the test thread by runStartedServices. Every
 * helper that touches the UI ends by idling the main looper, so posted work and fragment
 * transactions are done before the assertions.
 */
package com.selrelin.moaicitysdk.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;
import com.selrelin.billing.google.Consts.PurchaseState;
import com.selrelin.billing.google.PayingStore;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.moaicitysdk.MoaiCityActivity;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCityService;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.SyncTest;
import com.selrelin.moaicitysdk.UserMsgPool;
import com.selrelin.moaicitysdk.fragment.AchievementFragment;
import com.selrelin.moaicitysdk.fragment.AuthFragment;
import com.selrelin.moaicitysdk.fragment.HomeFragment;
import com.selrelin.moaicitysdk.fragment.MoreGameFragment;
import com.selrelin.moaicitysdk.fragment.NetworkErrorDialogFragment;
import com.selrelin.moaicitysdk.fragment.NewsFragment;
import com.selrelin.moaicitysdk.fragment.PrepaidFragment;
import com.selrelin.moaicitysdk.fragment.ProgressFragment;
import com.selrelin.moaicitysdk.fragment.StoreFragment;
import com.selrelin.rongorongo.MoaiCitySdkHelper;
import com.selrelin.stubserver.MoaiCityServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The MoaiCity hub and its pages, opened as the game opens them (MoaiCitySDK's calls) and used
 * through their buttons, with the MoaiCity server stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class HubScreensTest {

	private Application mApp;
	private Activity mGame;
	/**
	 * Server-call tasks queued by the executor override in setUp; answerCalls runs them first in,
	 * first out.
	 */
	private final List<Runnable> mCalls = new ArrayList<Runnable>();

	@Before
	public void setUp() throws Exception {
		mApp = RuntimeEnvironment.getApplication();
		MoaiCitySDK.init(mApp);
		// The pools are static: read them again from this test's empty files, as a fresh start does.
		MoaiCitySdkUtils.restore(mApp);
		// BillingUtils keeps one billing per process; each test is a new process.
		Field billing = BillingUtils.class.getDeclaredField("mBilling");
		// mBilling is static, so it is written with a null target, and setAccessible lets the
		// write pass whatever the field's access modifier is.
		billing.setAccessible(true);
		billing.set(null, null);
		// Server calls wait for answerCalls(), as they take a while on a device.
		ShadowPausedAsyncTask.overrideExecutor(mCalls::add);
		// The bare Activity plays the game: SDK calls use it as their context, and its shadow
		// records the intents they start for open() to read.
		mGame = Robolectric.setupActivity(Activity.class);
	}

	/** Starts the activity that the game's last MoaiCitySDK call asked for, as Android would. */
	private MoaiCityActivity open() {
		// Takes the intent off the shadow's record, so each open() needs a fresh SDK call; if
		// nothing was started this is null and building the activity fails.
		Intent i = shadowOf(mGame).getNextStartedActivity();
		MoaiCityActivity hub = Robolectric.buildActivity(MoaiCityActivity.class, i).setup().get();
		// Idling lets fragments committed during setup attach, so page() can find them by tag.
		idle();
		return hub;
	}

	/** Runs the server calls started so far; their answers reach the page shown. */
	private void answerCalls() {
		// Loops until the list is empty rather than over a snapshot, so calls queued while earlier
		// ones run are also answered; remove(0) keeps start order.
		while (!mCalls.isEmpty()) {
			mCalls.remove(0).run();
		}
		// The results are posted to the main looper, and idling delivers them to the page shown.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(View v) {
		v.performClick();
		idle();
	}

	private static Fragment page(MoaiCityActivity hub, Class<? extends Fragment> c) {
		// Pages are found by a tag equal to the fragment class's simple name; the result is null
		// when no such page has been added.
		return hub.getSupportFragmentManager().findFragmentByTag(c.getSimpleName());
	}

	private static String text(Activity a, int id) {
		// Throws if the id is absent or the view is not a TextView, which fails the test at the
		// lookup.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** MoaiCityService, run here on the test's thread. */
	public static class Service extends MoaiCityService {
		/**
		 * Lets the test call onHandleIntent itself, on its own thread, instead of on the service's
		 * worker.
		 */
		void handle(Intent i) {
			onHandleIntent(i);
		}
	}

	/** Runs what the SDK handed to MoaiCityService (file writes, syncs, MoaiPoint orders). */
	private void runStartedServices() {
		// create() runs only the service's creation; Robolectric delivers none of the recorded
		// intents, so the loop below hands each one over in turn until getNextStartedService
		// returns null.
		Service service = Robolectric.buildService(Service.class).create().get();
		for (Intent i = shadowOf(mApp).getNextStartedService(); i != null; i = shadowOf(mApp).getNextStartedService()) {
			service.handle(i);
		}
		idle();
	}

	@Test
	public void hubOpensOnItsHomeGridWithTheUsersNameAndBalances() throws Exception {
		String nickname = SyncTest.signUp();
		// The "login" point gives the balance of 1000 checked below.
		MoaiCitySDK.addPoint(mApp, "login");

		MoaiCitySDK.startMoaiCity(mGame, 201);
		MoaiCityActivity hub = open();

		HomeFragment home = (HomeFragment) page(hub, HomeFragment.class);
		// Of the six home buttons, index 1 is News, 2 is Store, 4 is More games and 5 opens a web
		// page, as the clicks in these tests use them.
		assertEquals(6, home.getButtonList().size());
		assertEquals(nickname, text(hub, R.id.nickname));
		assertEquals("0", text(hub, R.id.moai_money));
		assertEquals("1000", text(hub, R.id.game_money));
		// The header's home button is hidden while the home page itself is shown.
		assertEquals(View.GONE, hub.findViewById(R.id.header_home).getVisibility());

		click(home.getButtonList().get(2)); // Store
		assertNotNull(page(hub, StoreFragment.class));
		click(hub.findViewById(R.id.header_home));
		assertTrue(page(hub, HomeFragment.class).isVisible());

		click(((HomeFragment) page(hub, HomeFragment.class)).getButtonList().get(5)); // Facebook
		// That button leaves the hub through a view intent with a web address, instead of opening
		// a page inside it.
		assertEquals("http://www.facebook.com/moaicity", shadowOf(hub).getNextStartedActivity().getDataString());

		// Back from the home page finishes the hub and returns to the game.
		click(hub.findViewById(R.id.header_back));
		assertTrue(hub.isFinishing());
	}

	@Test
	public void storeSellsTheChestsProductsForEnoughGamePointsOnly() throws Exception {
		MoaiCitySDK.addPoint(mApp, "login"); // 1000 points

		MoaiCitySDK.showStore(mGame, MoaiCitySdkHelper.ALL_STORE_CODES);
		MoaiCityActivity hub = open();

		ViewGroup list = (ViewGroup) hub.findViewById(R.id.store_list);
		// The chest is the first row, and each product row carries its product code as its view
		// tag.
		assertEquals("Treasure Chest", ((TextView) list.findViewById(R.id.store_item_name)).getText().toString());
		for (String code : MoaiCitySdkUtils.getHelper().getAllProductCodes()) {
			assertNotNull(code, list.findViewWithTag(code));
		}
		View buy = hub.findViewById(R.id.store_buy_gamepoint);

		// Price 2000 against a balance of 1000: the buy button is disabled. Clicking it below must
		// leave both the items and the balance unchanged.
		click(list.findViewWithTag("floodwood")); // 2000 points
		assertEquals("2000", text(hub, R.id.store_buy_gamepoint));
		assertFalse(buy.isEnabled());
		click(buy);
		assertEquals(0, MoaiCitySDK.getUserItems("floodwood").size());
		assertEquals("1000", text(hub, R.id.game_money));

		// Price 1000 against a balance of 1000 is enough: 1000 - 1000 = 0 left.
		click(list.findViewWithTag("stone")); // 1000 points, one per user
		click(buy);
		assertEquals(1, MoaiCitySDK.getUserItems("stone").size());
		assertEquals("0", text(hub, R.id.game_money));
		assertEquals("Stone", text(hub, R.id.store_product_title));
		assertEquals("x0", text(hub, R.id.store_product_count));
		assertEquals("Bought", text(hub, R.id.store_buy_gamepoint));
	}

	@Test
	public void moaiCoinsBoughtFromTheStoreBuyAnItem() throws Exception {
		PayingStore store = new PayingStore();
		// PayingStore takes the billing place, so the purchase reported below counts as paid.
		PayingStore.install(store);
		SyncTest.signUp();
		MoaiCitySDK.showStore(mGame, MoaiCitySdkHelper.ALL_STORE_CODES);
		MoaiCityActivity hub = open();

		// nanoTime gives each run its own order id.
		store.report("moaicoin100", "order-" + System.nanoTime(), PurchaseState.PURCHASED);
		// The purchase report reaches MoaiCityService, so the 100 coins only show once its started
		// intents are handled.
		runStartedServices();
		assertEquals("100", text(hub, R.id.moai_money));

		// 100 coins - 20 for the floodwood = 80 left, and the owned count goes to x1.
		click(hub.findViewById(R.id.store_list).findViewWithTag("floodwood")); // 20 MoaiPoints
		assertEquals("20", text(hub, R.id.store_buy_moaipoint));
		click(hub.findViewById(R.id.store_buy_moaipoint));

		assertEquals(1, MoaiCitySDK.getUserItems("floodwood").size());
		assertEquals("80", text(hub, R.id.moai_money));
		assertEquals("x1", text(hub, R.id.store_product_count));
	}

	@Test
	public void achievementsListWithTheirProgress() throws Exception {
		MoaiCitySDK.reachAchievement(mGame, "login");
		// Progress 4 of a goal of 10 is shown as "4/10" and as a bar at 4.
		MoaiCitySDK.setUserAchievement(mGame, "level2_pass_hotu", 4); // of 10

		MoaiCitySDK.showAchievement(mGame);
		// peek leaves the intent in place for open() to take; the same object is reused below with
		// a filter extra.
		Intent intent = shadowOf(mGame).peekNextStartedActivity();
		MoaiCityActivity hub = open();

		ViewGroup list = (ViewGroup) hub.findViewById(R.id.achievement_layout);
		assertEquals(13, list.getChildCount());
		View login = list.getChildAt(1); // in their order: dead_man, login, ...
		assertEquals("MoaiCity Member", ((TextView) login.findViewById(R.id.achievement_item_name)).getText().toString());
		// An achievement set through reachAchievement shows no progress bar.
		assertEquals(View.GONE, login.findViewById(R.id.achievement_item_progress).getVisibility());
		View level2 = list.getChildAt(8);
		assertEquals("Hotu on Map 2", ((TextView) level2.findViewById(R.id.achievement_item_name)).getText().toString());
		assertEquals("4/10", ((TextView) level2.findViewById(R.id.achievement_item_progress_text)).getText().toString());
		assertEquals(4, ((ProgressBar) level2.findViewById(R.id.achievement_item_progress)).getProgress());

		// A caller may name the achievements to show
		intent.putExtra("moaicity.intent.extra.achievement_filter", new String[] {"level2_pass_hotu"});
		// A second hub is built from the same intent, now carrying the filter, and lists 1 row
		// instead of 13.
		hub = Robolectric.buildActivity(MoaiCityActivity.class, intent).setup().get();
		idle();
		assertEquals(1, ((ViewGroup) hub.findViewById(R.id.achievement_layout)).getChildCount());
		assertNotNull(page(hub, AchievementFragment.class));
	}

	@Test
	public void moreGamesListsTheSiblingGamesAndPaysOnceForAnInstalledOne() throws Exception {
		PackageInfo jujufly = new PackageInfo();
		jujufly.packageName = "com.selrelin.jujufly";
		// Registered as installed, this game shows "Play" where a game not installed shows its
		// reward, "+100".
		shadowOf(mApp.getPackageManager()).installPackage(jujufly);

		MoaiCitySDK.showMoreGames(mGame);
		MoaiCityActivity hub = open();
		assertNotNull(page(hub, ProgressFragment.class)); // no list yet: wait for gamelist
		answerCalls();
		assertNull(page(hub, ProgressFragment.class));

		ViewGroup grid = (ViewGroup) hub.findViewById(R.id.more_game_layout);
		assertEquals("Play", ((TextView) grid.findViewWithTag("com.selrelin.jujufly")).getText().toString());
		assertEquals("+100", ((TextView) grid.findViewWithTag("com.selrelin.action9")).getText().toString());
		// The grid holds rows of games, so the nine games are counted across all rows' children.
		int games = 0;
		for (int i = 0; i < grid.getChildCount(); i++) {
			games += ((ViewGroup) grid.getChildAt(i)).getChildCount();
		}
		assertEquals(9, games);
		// The balance after the first visit is the one the second visit below must leave
		// unchanged.
		assertEquals(300, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals("300", text(hub, R.id.game_money));

		// Back to the page: paid once only
		click(hub.findViewById(R.id.header_home));
		click(((HomeFragment) page(hub, HomeFragment.class)).getButtonList().get(4)); // More games
		answerCalls();
		assertNotNull(page(hub, MoreGameFragment.class));
		assertEquals(300, MoaiCitySDK.getUserPoint().getPoint());
	}

	@Test
	public void newsListsTheMessagesAndMarksThemRead() throws Exception {
		// nanoTime makes the title unique, so the loop below finds exactly this message among any
		// others in the pool.
		String title = "Moai festival " + System.nanoTime();
		MoaiCityServer.start().addMessage(title, "Come to the island!");
		assertTrue(MoaiCitySdkUtils.syncData(mApp));
		// The unread count is read after the sync, so the badge is compared with whatever the pool
		// then holds.
		int unread = UserMsgPool.getUnreadMsgCount();

		MoaiCitySDK.startMoaiCity(mGame, 201);
		MoaiCityActivity hub = open();
		View newsButton = ((HomeFragment) page(hub, HomeFragment.class)).getButtonList().get(1);
		assertEquals(String.valueOf(unread), ((TextView) newsButton.findViewById(R.id.menu_number)).getText().toString());

		click(newsButton);
		View item = null;
		ViewGroup list = (ViewGroup) hub.findViewById(R.id.list_list_layout);
		// If no row carries the title, item stays null and the visibility checks below throw.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.news_item_title)).getText().toString())) {
				item = list.getChildAt(i);
			}
		}
		assertNotNull(page(hub, NewsFragment.class));
		assertEquals(View.VISIBLE, item.findViewById(R.id.news_item_new).getVisibility());
		assertEquals(View.GONE, item.findViewById(R.id.news_item_content).getVisibility());

		// Tapping a row expands its content, hides its new mark and lowers the unread count by
		// one.
		click(item);
		assertEquals(View.VISIBLE, item.findViewById(R.id.news_item_content).getVisibility());
		assertEquals(View.GONE, item.findViewById(R.id.news_item_new).getVisibility());
		assertEquals(unread - 1, UserMsgPool.getUnreadMsgCount());
	}

	@Test
	public void prepaidOffersNothingToBuyWhenTheStoreIsUnpaid() throws Exception {
		// A plain MarketBillingService, unlike PayingStore in the coins test, leaves the prepaid
		// page showing its not-supported note with all 4 buttons disabled.
		PayingStore.install(new MarketBillingService());
		SyncTest.signUp();
		MoaiCitySDK.startMoaiCity(mGame, 201);
		MoaiCityActivity hub = open();

		click(hub.findViewById(R.id.prepaid));

		PrepaidFragment prepaid = (PrepaidFragment) page(hub, PrepaidFragment.class);
		assertEquals(View.VISIBLE, hub.findViewById(R.id.prepaid_not_support).getVisibility());
		assertEquals(4, prepaid.getButtonList().size());
		for (View button : prepaid.getButtonList()) {
			assertFalse(button.isEnabled());
		}
	}

	private static String toastText() {
		// Reads the toast's own layout; it throws if no toast has been shown.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
	}

	@Test
	public void welcomeToastGreetsTheUserOrAsksTheGuestToJoin() throws Exception {
		// As a guest, the toast shows the string resource it is given.
		MoaiCitySDK.showWelcomeToast(mGame, 8500, com.selrelin.rongorongo.R.string.login_msg);
		idle();
		assertEquals(mApp.getString(com.selrelin.rongorongo.R.string.login_msg), toastText());

		String nickname = SyncTest.signUp();
		MoaiCitySDK.showWelcomeToast(mGame, 6000);
		idle();
		// After sign-up, the toast greets the user by nickname instead.
		assertEquals("Welcome back, " + nickname + "!", toastText());
	}

	@Test
	public void serverOutOfReachShowsTheNetworkErrorPage() throws Exception {
		MoaiCitySDK.startAuthenticate(mGame, 201);
		MoaiCityActivity hub = open();
		click(((AuthFragment) page(hub, AuthFragment.class)).getButtonList().get(1)); // Log in
		((TextView) hub.findViewById(R.id.login_nickname)).setText("moaifan");
		((TextView) hub.findViewById(R.id.login_password)).setText("secret1");

		// With the server stopped and no active network, the login call fails, and answerCalls
		// delivers that failure as the error page.
		MoaiCityServer.stop();
		shadowOf((ConnectivityManager) mApp.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(hub.findViewById(R.id.login_btn));
		answerCalls();

		assertTrue(page(hub, NetworkErrorDialogFragment.class).isVisible());
		click(hub.findViewById(R.id.network_setting));
		// The page's settings button opens the system's wireless settings.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(hub).getNextStartedActivity().getAction());
	}
}
