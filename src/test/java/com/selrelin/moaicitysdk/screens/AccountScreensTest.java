package com.selrelin.moaicitysdk.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.selrelin.common.utils.ApiUtils;
import com.selrelin.moaicitysdk.MoaiCityActivity;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySDKTest;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.SyncTest;
import com.selrelin.moaicitysdk.UserPool;
import com.selrelin.moaicitysdk.fragment.AuthFragment;
import com.selrelin.moaicitysdk.fragment.FacebookSignupFragment;
import com.selrelin.moaicitysdk.fragment.HomeFragment;
import com.selrelin.moaicitysdk.fragment.SignupFragment;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens of MoaiCityActivity as the game opens them (MoaiCitySDK.startAuthenticate,
 * as LoginDialog does, or the profile page), driven by typing and clicking, against the MoaiCity
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	/**
	 * The same password that SyncTest.logIn sends, so accounts made here can be logged in with
	 * that helper.
	 */
	private static final String PASSWORD = SyncTest.PASSWORD;

	private Application mApp;
	private Activity mGame;
	private MoaiCityActivity mMoaiCity;

	@Before
	public void setUp() throws Exception {
		MoaiCityServer.start();
		mApp = RuntimeEnvironment.getApplication();
		MoaiCitySDK.init(mApp);
		// The pools are static: read them again from this test's empty files, as a fresh start does.
		MoaiCitySdkUtils.restore(mApp);
		// The API tasks run their network part at once, on the thread that executes them.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A plain activity plays the game, from which MoaiCity is started for a result.
		mGame = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static String newNickname() {
		// acct plus eight zero-padded digits from nanoTime. For example, a nanoTime ending in
		// 00000042 gives acct00000042.
		return String.format("acct%08d", System.nanoTime() % 100000000L);
	}

	/** An account that already exists on the server, made as SignupFragment's task makes it. */
	private static String existingAccount() throws Exception {
		final String nickname = newNickname();
		final List<Pair<String, String>> param = new ArrayList<Pair<String, String>>();
		param.add(Pair.create("nickname", nickname));
		param.add(Pair.create("password", PASSWORD));
		param.add(Pair.create("email", nickname + "@mail.test"));
		// The answer is ignored, since the account only has to exist on the server.
		ApiUtils.callApi(MoaiCitySdkUtils.getSecureApiURL(RuntimeEnvironment.getApplication()) + "signup", param);
		return nickname;
	}

	/** Opens the MoaiCity activity that the game asked for. */
	private void openRequested() {
		// Takes the launch the game just made. Its request code must be the 201 that every caller
		// passes.
		final ShadowActivity.IntentForResult request = shadowOf(mGame).getNextStartedActivityForResult();
		assertEquals(201, request.requestCode);
		// Builds the activity from the requested intent through setup, then idles so that the work
		// it posted runs.
		mMoaiCity = Robolectric.buildActivity(MoaiCityActivity.class, request.intent).setup().get();
		idle();
	}

	private void startAuthenticate() {
		MoaiCitySDK.startAuthenticate(mGame, 201);
		openRequested();
	}

	/** The hub's profile page, as the game's MoaiCity button opens it. */
	private void openProfile() {
		MoaiCitySDK.startMoaiCity(mGame, 201);
		openRequested();
		// The profile entry is found by its title inside the fragment container.
		clickMenu(R.string.moaicity_menu_profile);
	}

	private static void idle() {
		// Runs everything queued on the paused main looper, including results of the API tasks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment page() {
		// The current page is whatever fragment sits in fragment_container.
		return mMoaiCity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/**
	 * Sets the text directly, without key events or focus changes.
	 */
	private void type(final int id, final String text) {
		((TextView) mMoaiCity.findViewById(id)).setText(text);
	}

	private void click(final int id) {
		mMoaiCity.findViewById(id).performClick();
		idle();
	}

	/** Clicks the menu button (grid or list) with this title. */
	private void clickMenu(final int titleResId) {
		final View title = findText(mMoaiCity.findViewById(R.id.fragment_container), mMoaiCity.getString(titleResId));
		assertNotNull(title);
		View v = title;
		// The title is often a label inside a clickable row or cell. The walk therefore climbs
		// parents until one has a listener, and some ancestor must have one.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	private static View findText(final View v, final String text) {
		// Depth-first in child order; the first view whose text equals the title exactly wins, and
		// null means none matched.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				final View found = findText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private String shown(final int id) {
		final TextView v = (TextView) mMoaiCity.findViewById(id);
		// Hidden views yield null, so a test can assert that a message is not shown.
		return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
	}

	private void login(final String nickname, final String password) {
		type(R.id.login_nickname, nickname);
		type(R.id.login_password, password);
		click(R.id.login_btn);
	}

	@Test
	public void signUpWithANewNicknameReturnsToTheGameLoggedIn() {
		startAuthenticate();
		clickMenu(R.string.moaicity_auth_join);
		final String nickname = newNickname();
		type(R.id.signup_email, nickname + "@mail.test");
		type(R.id.signup_nickname, nickname);
		type(R.id.signup_password, PASSWORD);

		click(R.id.signup_btn);

		assertTrue(MoaiCitySDK.getUser().isLogin());
		assertEquals(nickname, MoaiCitySDK.getUser().getNickname());
		// After a successful sign-up the activity finishes with RESULT_OK, returning to the game
		// with the user logged in.
		assertTrue(mMoaiCity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(mMoaiCity).getResultCode());
	}

	@Test
	public void signUpTakesAShortMailboxOnALongTopLevelDomain() {
		startAuthenticate();
		clickMenu(R.string.moaicity_auth_join);
		final String nickname = newNickname();
		// A two-letter mailbox on the seven-letter top-level domain example, which the form must
		// accept.
		type(R.id.signup_email, "jo@" + nickname + ".example");
		type(R.id.signup_nickname, nickname);
		type(R.id.signup_password, PASSWORD);

		click(R.id.signup_btn);

		assertTrue(MoaiCitySDK.getUser().isLogin());
	}

	@Test
	public void signUpWithATakenNicknameShowsItsError() throws Exception {
		final String nickname = existingAccount();
		startAuthenticate();
		clickMenu(R.string.moaicity_auth_join);
		// Only the nickname clashes, since this email differs from the existing account's.
		type(R.id.signup_email, "other" + nickname + "@mail.test");
		type(R.id.signup_nickname, nickname);
		type(R.id.signup_password, PASSWORD);

		click(R.id.signup_btn);

		// The server's error shows under the form. The user stays a guest and the screen stays
		// open.
		assertEquals("Error 101: Nickname exists", shown(R.id.signup_server_warn));
		assertFalse(MoaiCitySDK.getUser().isLogin());
		assertFalse(mMoaiCity.isFinishing());
	}

	@Test
	public void loginWithAWrongPasswordShowsItsErrorAndWithTheRightOneLogsIn() throws Exception {
		final String nickname = existingAccount();
		startAuthenticate();
		clickMenu(R.string.moaicity_auth_login);

		// The login screen stays up after the error, so the next login call retries on the same
		// form.
		login(nickname, "wrong-one");

		assertEquals("Error 113: Password not match", shown(R.id.login_server_warn));
		assertFalse(MoaiCitySDK.getUser().isLogin());

		login(nickname, PASSWORD);

		assertEquals(nickname, MoaiCitySDK.getUser().getNickname());
		assertTrue(MoaiCitySDK.getUser().isLogin());
		assertEquals(Activity.RESULT_OK, shadowOf(mMoaiCity).getResultCode());
	}

	@Test
	public void unknownNicknameIsOfferedSignUpWithIt() {
		startAuthenticate();
		clickMenu(R.string.moaicity_auth_login);
		final String nickname = newNickname();

		login(nickname, PASSWORD);

		// An unknown nickname turns the sign-up button into an offer that uses that nickname.
		assertEquals("Sign up as " + nickname, shown(R.id.login_signup_btn));
		click(R.id.login_signup_btn);
		assertTrue(page() instanceof SignupFragment);
		// The sign-up form comes prefilled with the nickname that failed to log in.
		assertEquals(nickname, ((TextView) mMoaiCity.findViewById(R.id.signup_nickname)).getText().toString());
	}

	@Test
	public void facebookConnectOfAnUnknownAccountGoesToFacebookSignUpThenLogsIn() throws Exception {
		final String nickname = newNickname();
		// The profile Facebook hands back in this test. Its id, fb plus the nickname, becomes the
		// FacebookId asserted below.
		Facebook.setProfile(new JSONObject().put("id", "fb" + nickname).put("first_name", "Hotu")
				.put("last_name", "Matua").put("email", nickname + "@fb.test").toString());
		try {
			startAuthenticate();
			clickMenu(R.string.moaicity_auth_join);

			click(R.id.signup_with_facebook);

			assertTrue(page() instanceof FacebookSignupFragment);
			type(R.id.facebook_signup_nickname, nickname);
			click(R.id.facebook_signup_btn);
		} finally {
			// Cleared even when the test fails, so that later tests see no Facebook profile.
			Facebook.setProfile(null);
			// The guest took the Facebook identity; it is static, so leave it as a fresh start has it.
			UserPool.getInstance().getGuestUser().copy(new ExtUserVO());
		}

		assertTrue(MoaiCitySDK.getUser().isLogin());
		assertEquals(nickname, MoaiCitySDK.getUser().getNickname());
		assertEquals("fb" + nickname, MoaiCitySDK.getUser().getFacebookId());
		// After the Facebook sign-up the activity stays open on the home page, which shows the new
		// nickname.
		assertTrue(page() instanceof HomeFragment);
		assertEquals(nickname, ((TextView) mMoaiCity.findViewById(R.id.nickname)).getText().toString());
	}

	@Test
	public void getPasswordForAnUnknownEmailShowsItsError() {
		startAuthenticate();
		clickMenu(R.string.moaicity_auth_login);
		click(R.id.login_forgot_btn);
		type(R.id.get_password_email, newNickname() + "@nowhere.test");

		click(R.id.get_password_btn);

		// The server's error is shown and the confirmation view stays hidden.
		assertEquals("(211)User not found", shown(R.id.get_password_server_warn));
		assertEquals(null, shown(R.id.get_password_ok));
	}

	@Test
	public void changedPasswordIsTheOneThatLogsIn() throws Exception {
		final String nickname = existingAccount();
		// Logged in before the profile opens, so the profile pages act on this account.
		SyncTest.logIn(nickname);
		openProfile();
		clickMenu(R.string.moaicity_profile_menu_change_password);
		type(R.id.change_password_old, PASSWORD);
		type(R.id.change_password_new_1, "secret2");
		type(R.id.change_password_new_2, "secret2");

		click(R.id.change_password_btn);

		assertNotNull(shown(R.id.change_password_ok));
		// Back returns to the profile menu, where switch profile offers a login form.
		mMoaiCity.onBackPressed();
		idle();
		clickMenu(R.string.moaicity_profile_menu_switch_profile);
		login(nickname, PASSWORD);
		// The old password is now refused with the server's error 113.
		assertEquals("Error 113: Password not match", shown(R.id.login_server_warn));
		login(nickname, "secret2");
		assertTrue(page() instanceof HomeFragment);
	}

	@Test
	public void facebookSwitchAnsweredAfterBackStillSwitchesTheAccount() throws Exception {
		final String other = newNickname();
		final List<Pair<String, String>> param = new ArrayList<Pair<String, String>>();
		// The other account exists with FacebookId fb plus its nickname, so the Facebook login
		// below resolves to it.
		param.add(Pair.create("user", new JSONObject().put("Nickname", other).put("Email", other + "@fb.test")
				.put("FacebookId", "fb" + other).toString()));
		ApiUtils.callApi(MoaiCitySdkUtils.getSecureApiURL(mApp) + "facebooksignup", param);
		SyncTest.logIn(existingAccount());
		openProfile();
		clickMenu(R.string.moaicity_profile_menu_switch_profile);
		Facebook.setProfile(new JSONObject().put("id", "fb" + other).toString());
		try {
			// No idle follows, so the login's answer is still queued on the main looper when back
			// is pressed.
			mMoaiCity.findViewById(R.id.login_with_facebook).performClick();
			// back before the answer comes
			mMoaiCity.onBackPressed();
			// The queued answer is handled only now, after the page was left.
			idle();
		} finally {
			Facebook.setProfile(null);
		}

		// The late answer still made the other account the current one.
		assertEquals(other, MoaiCitySDK.getUser().getNickname());
	}

	@Test
	public void switchProfileMakesTheOtherAccountTheCurrentOne() throws Exception {
		final String first = existingAccount();
		final String second = existingAccount();
		SyncTest.logIn(first);
		openProfile();
		clickMenu(R.string.moaicity_profile_menu_switch_profile);

		login(second, PASSWORD);

		assertEquals(second, MoaiCitySDK.getUser().getNickname());
		// The profile page already shows the second nickname.
		assertEquals(second, ((TextView) mMoaiCity.findViewById(R.id.nickname)).getText().toString());
		MoaiCitySDKTest.runStartedServices(mApp);
		// The service writes run first and the pools reload from their files, so the switch must
		// have been persisted.
		MoaiCitySdkUtils.restore(mApp);
		assertEquals(second, MoaiCitySDK.getUser().getNickname());
	}

	@Test
	public void changeAvatarUploadsThePickedPhoto() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SyncTest.logIn(existingAccount());
		openProfile();
		clickMenu(R.string.moaicity_profile_menu_change_avatar);
		final ShadowActivity.IntentForResult pick = shadowOf(mMoaiCity).getNextStartedActivityForResult();
		// Change avatar launches a content picker for a result.
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The picker crops into the file it was given as "output".
		final File cropped = new File(((Uri) pick.intent.getParcelableExtra("output")).getPath());
		final FileOutputStream out = new FileOutputStream(cropped);
		// Writes a blank 300 by 240 PNG as the cropped photo.
		Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		// Reports the pick as successful, which starts the upload.
		shadowOf(mMoaiCity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
		idle();

		final String avatarURL = MoaiCitySDK.getUser().getAvatarURL();
		assertFalse(TextUtils.isEmpty(avatarURL));
		assertEquals(mApp.getString(R.string.moaicity_upload_avatar_success), ShadowToast.getTextOfLatestToast());
		// The avatar at its new URL is found in the SDK's cache.
		final File cached = MoaiCitySdkUtils.getCacheFile(mApp, avatarURL);
		assertNotNull(cached);
		final Bitmap avatar = BitmapFactory.decodeFile(cached.getPath());
		// The 300-pixel-wide crop comes back 200 wide, so the image is resized along the way.
		assertEquals(200, avatar.getWidth());
	}

	@Test
	public void profileWhenLoggedOutAsksToLogInFirst() {
		MoaiCitySDK.startMoaiCity(mGame, 201);
		openRequested();

		// Tapping the avatar while logged out leads to the auth page with its login-first tip.
		click(R.id.avatar);

		assertTrue(page() instanceof AuthFragment);
		assertEquals(mApp.getString(R.string.moaicity_profile_login_first), shown(R.id.auth_tip));
	}
}
