package com.selrelin.moaicitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import com.selrelin.common.utils.ApiUtils;
import com.selrelin.common.utils.ReportUtils;
import com.selrelin.common.utils.ReportUtilsTest;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.PointLogVO;
import com.selrelin.moaicitysdk.vo.UserGamePropVO;
import com.selrelin.moaicitysdk.vo.UserMsgVO;
import com.selrelin.stubserver.MoaiCityServer;

import java.io.File;
import java.io.FileOutputStream;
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
 * What the device changes goes up with syncData to the MoaiCity server (its stand-in on loopback)
 * and comes back acknowledged, so the balance stays right; a guest gets the server's news; error
 * logs go to the log host.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	/**
	 * The one password of every account these helpers and AccountScreensTest create, so logIn
	 * works for any of them.
	 */
	public static final String PASSWORD = "secret1";

	private Application mApp;
	private MoaiCityServer mServer;

	@Before
	public void setUp() throws Exception {
		mServer = MoaiCityServer.start();
		mApp = RuntimeEnvironment.getApplication();
		MoaiCitySDK.init(mApp);
		// The pools are static: read them again from this test's empty files, as a fresh start does.
		MoaiCitySdkUtils.restore(mApp);
	}

	/** Signs up a new member as SignupFragment's task does; the SDK then keeps the user as logged in. */
	public static String signUp() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// The nickname uses the low eight decimal digits of nanoTime, zero-padded. For example,
		// nanoTime 12345678901234 gives member78901234.
		final String nickname = String.format("member%08d", System.nanoTime() % 100000000L);
		final List<Pair<String, String>> param = new ArrayList<Pair<String, String>>();
		param.add(Pair.create("nickname", nickname));
		param.add(Pair.create("password", PASSWORD));
		param.add(Pair.create("email", nickname + "@mail.example"));
		final ExtUserVO user = new ExtUserVO();
		// The server's JSON answer becomes the user, which the SDK then keeps as the logged-in
		// member.
		user.fromJSON(new JSONObject(ApiUtils.callApi(MoaiCitySdkUtils.getSecureApiURL(app) + "signup", param)));
		MoaiCitySdkUtils.userSignUp(app, user);
		return nickname;
	}

	/** Logs the member in as LoginFragment's task does. */
	public static boolean logIn(final String nickname) throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final List<Pair<String, String>> param = new ArrayList<Pair<String, String>>();
		param.add(Pair.create("nickname", nickname));
		param.add(Pair.create("password", PASSWORD));
		final ExtUserVO user = new ExtUserVO();
		user.fromJSON(new JSONObject(ApiUtils.callApi(MoaiCitySdkUtils.getSecureApiURL(app) + "login", param)));
		// Returns the SDK's login result so that callers can assert it.
		return MoaiCitySdkUtils.userLogin(app, user);
	}

	@Test
	public void memberChangesGoUpAndComeBackAcknowledged() throws Exception {
		signUp();
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(MoaiCitySDK.addPoint(mApp, "login"));
		assertTrue(MoaiCitySDK.reachAchievement(activity, "login"));
		assertTrue(MoaiCitySDK.buy(mApp, "grind_stone"));
		MoaiCitySDK.setGameProp(mApp, "item_arrow", "7");
		// The expected balance is built from the three changes: the login point and the login
		// achievement at 1000 each, less 500 for grind_stone.
		assertEquals(1000 + 1000 - 500, MoaiCitySDK.getUserPoint().getPoint());

		assertTrue(MoaiCitySdkUtils.syncData(mApp));

		// The acknowledged balance equals the device's 1500, so no change was counted twice.
		assertEquals(1500, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals(3, UserPointPool.getPointLogs().size());
		for (final PointLogVO log : UserPointPool.getPointLogs()) {
			// Every log carries a server-assigned key once acknowledged.
			assertFalse(TextUtils.isEmpty(log.getPointLogKey()));
		}
		final UserGamePropVO prop = UserGamePropPool.getUserGameProp("item_arrow");
		assertFalse(TextUtils.isEmpty(prop.getUserGamePropKey()));
		// An acknowledged prop carries 00. The later change to 8 carries 01 instead.
		assertEquals("00", prop.getIsDirty());
		assertEquals("7", MoaiCitySDK.getGamePropValue("item_arrow"));
		assertFalse(TextUtils.isEmpty(MoaiCitySDK.getUserItems("grind_stone").get(0).getUserItemKey()));
		assertFalse(TextUtils.isEmpty(UserAchievementPool.getUserAchievement("login").getUserAchievementKey()));

		// The next change and sync: the server's total now carries what the device had.
		assertTrue(MoaiCitySDK.buy(mApp, "grind_stone"));
		// This sync carries only the second grind_stone purchase.
		assertTrue(MoaiCitySdkUtils.syncData(mApp));
		// 1500 less 500 for the second grind_stone.
		assertEquals(1000, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals(2, MoaiCitySDK.getUserItems("grind_stone").size());

		// A prop changed on the device is still to be sent after the member logs in again.
		MoaiCitySDK.setGameProp(mApp, "item_arrow", "8");
		assertTrue(logIn(MoaiCitySDK.getUser().getNickname()));
		// The flag of the unsent change to 8 survives the new login.
		assertEquals("01", UserGamePropPool.getUserGameProp("item_arrow").getIsDirty());
	}

	@Test
	public void aMemberGetsAllBackOnANewInstallAndNoSecondLoginReward() throws Exception {
		final String nickname = signUp();
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(MoaiCitySDK.addPoint(mApp, "login"));
		assertTrue(MoaiCitySDK.reachAchievement(activity, "login"));
		assertTrue(MoaiCitySDK.buy(mApp, "grind_stone"));
		assertTrue(MoaiCitySDK.buy(mApp, "stone"));
		MoaiCitySDK.setGameProp(mApp, "item_arrow", "7");
		assertTrue(MoaiCitySdkUtils.syncData(mApp));
		// An item sold after its sync stays sold.
		assertTrue(UserItemPool.sell(mApp, "stone"));
		// This second sync carries the sale made after the first sync.
		assertTrue(MoaiCitySdkUtils.syncData(mApp));
		// The balance after both syncs is the figure that the new install must get back.
		final long points = MoaiCitySDK.getUserPoint().getPoint();

		// A new install: empty files, then the member logs in as LoginFragment does.
		MoaiCitySdkUtils.restore(mApp);
		// Logs in on the emptied pools, as on a new device. The following sync then pulls the
		// member's data down.
		assertTrue(logIn(nickname));
		assertTrue(MoaiCitySdkUtils.syncData(mApp));

		assertEquals(points, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals("7", MoaiCitySDK.getGamePropValue("item_arrow"));
		assertEquals(1, MoaiCitySDK.getUserItems("grind_stone").size());
		assertTrue(MoaiCitySDK.getUserItems("stone").isEmpty());
		assertTrue(MoaiCitySDK.isReach("login"));
		// The login reward already recorded for this member is not granted a second time.
		assertFalse(MoaiCitySDK.addPoint(mApp, "login"));
	}

	@Test
	public void unknownTokenIsRefused() throws Exception {
		final ExtUserVO user = new ExtUserVO();
		// A user whose AuthToken the server never issued. The local login still succeeds.
		user.fromJSON(new JSONObject("{\"UserKey\":\"U0\",\"Nickname\":\"nobody\",\"AuthToken\":\"forged\"}"));
		assertTrue(MoaiCitySdkUtils.userLogin(mApp, user));
		assertTrue(MoaiCitySDK.addPoint(mApp, "login"));

		// The server refuses the forged token, so the sync reports failure.
		assertFalse(MoaiCitySdkUtils.syncData(mApp));

		// Without an acknowledgement the log keeps an empty key, and the local balance stays at
		// 1000.
		assertTrue(TextUtils.isEmpty(UserPointPool.getPointLogs().get(0).getPointLogKey()));
		assertEquals(1000, MoaiCitySDK.getUserPoint().getPoint());
	}

	@Test
	public void guestSyncBringsMessages() throws Exception {
		// The nanoTime suffix lets the loop pick out this test's message among any others the pool
		// holds.
		final String title = "Welcome " + System.nanoTime();
		mServer.addMessage(title, "Moai!");
		// The user restored from empty files is a guest, not logged in.
		assertFalse(MoaiCitySDK.getUser().isLogin());

		assertTrue(MoaiCitySdkUtils.syncData(mApp));

		boolean isNews = false;
		for (final UserMsgVO msg : UserMsgPool.getUserMsgs()) {
			// The message must arrive unread, with a read time of 0.
			isNews |= title.equals(msg.getTitle()) && msg.getReadTime() == 0;
		}
		assertTrue(isNews);
	}

	@Test
	public void errorLogsGoToTheLogHost() throws Exception {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// A file named after the current time, with the .err ending that ReportUtils collects from
		// the cache directory.
		final File err = new File(mApp.getCacheDir(), System.currentTimeMillis() + ".err");
		final FileOutputStream out = new FileOutputStream(err);
		out.write("{\"StackTrace\":\"sync boom\"}".getBytes("UTF-8"));
		out.close();
		try {
			// Clears ReportUtils' once-per-process flag so that init runs again in this test.
			ReportUtilsTest.newProcess();
			ReportUtils.init(mApp);
			ReportUtils.asyncReportError(mApp);
			// Polls up to 100 times at 50 ms, about 5 seconds, for the asynchronous upload to
			// delete the file.
			for (int i = 0; i < 100 && err.exists(); i++) {
				Thread.sleep(50);
			}
		} finally {
			// Puts back the default uncaught-exception handler saved above, which ReportUtils.init
			// may have replaced.
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
		assertFalse(err.exists());
		assertTrue(mServer.getErrorReports().contains("{\"StackTrace\":\"sync boom\"}"));
	}
}
