/*
 * Hosts the role menu as an AndEngine scene inside the admob layout, with a banner ad that starts
 * hidden. The engine runs full screen in landscape with music and sound. onLoadResources loads the
 * menu and role textures and fonts, onLoadScene builds HomeScene with a MenuListener, and
 * onLoadComplete starts the scene and the music. Login state decides whether the login text and
 * special menu are shown, both when loading finishes and after returning from the AR_LOGIN
 * request. MenuListener turns menu actions into SDK screens, dialogs, an ACTION_VIEW intent, or a
 * move to MapActivity after saving the chosen player number.
 */
package com.selrelin.rongorongo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.MoaiCitySdkHelper;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.dialog.LoginDialog;
import com.selrelin.rongorongo.dialog.LoginSuccessDialog;
import com.selrelin.rongorongo.dialog.SpecialDialog;
import com.selrelin.rongorongo.interfaces.OnMenuListener;
import com.selrelin.rongorongo.scene.HomeScene;
import com.selrelin.rongorongo.setting.GameSetting;
import com.selrelin.rongorongo.setting.linstener.AdsListener;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.AwardUtils;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.MoaibotFPSLogger;
import org.anddev.andengine.ui.activity.MoaibotLayoutGameAnalyticsActivity;

/**
 * <pre>
 * 目標角色選單
 * 
 * 提供介面
 * 1.將使用者選的角色傳進遊戲中
 * </pre>
 */
public class HomeActivity extends MoaibotLayoutGameAnalyticsActivity {
	private static final String TAG = HomeActivity.class.getSimpleName();
	/**
	 * Null until onLoadScene runs, so onResume and onKeyDown check it before use.
	 */
	private HomeScene scene = null;
	private MoaibotCamera camera = null;
	private AdView admob = null;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MoaiCitySDK.init(getApplicationContext());
		if (MoaiCitySDK.getUser().isLogin()) {
			// Logged-in users get the shorter welcome toast; everyone else gets the longer one
			// with the login_msg text.
			MoaiCitySDK.showWelcomeToast(this, 6000);
		} else {
			MoaiCitySDK.showWelcomeToast(this, 8500, R.string.login_msg);
		}

		admob = (AdView) findViewById(R.id.ad);
		admob.loadAd(new AdRequest());
		admob.setAdListener(new AdsListener("ADS_ROLE"));

		// The ad is loaded but hidden at start; choiceRole makes it visible when billing is not
		// unlocked.
		if (admob != null) {
			admob.setVisibility(View.GONE);
		}

		if (BillingUtils.isUnlock(getApplicationContext()))
			admob.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases the SDK and unloads the texture pools that onLoadResources loaded into this
		// engine.
		MoaiCitySDK.destory(getApplicationContext());

		MenuTexturePool.unloadTexture(mEngine);
		RoleTexturePool.unloadTexture(mEngine);
	}

	/**
	 * Back hides the ad first. If the menu is visible, the key goes to the default handling.
	 * Otherwise the scene is restarted, the special menu is shown and the key is consumed. The key
	 * is also consumed when the scene does not exist yet.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			admob.setVisibility(View.GONE);
			if (scene != null) {
				if (scene.menuIsVisible()) {
					return super.onKeyDown(keyCode, event);
				} else {
					scene.play();
					scene.showSpecialMenu();
				}
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * DIALOG_AUTH is login success, and its award runs once per dialog creation. DIALOG_LOGIN is
	 * login, and DIALOG_SPECIAL_AWARDS is special awards.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		if (id == GameSetting.DIALOG_AUTH) {
			AwardUtils.loginSuccess(this);
			dialog = new LoginSuccessDialog(this);
		} else if (id == GameSetting.DIALOG_LOGIN) {
			dialog = new LoginDialog(this);
		} else if (id == GameSetting.DIALOG_SPECIAL_AWARDS) {
			dialog = new SpecialDialog(this);
		} else {
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	/**
	 * Only DIALOG_LOGIN skips the base preparation; the auth and special-awards dialogs go through
	 * it.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		if (id != GameSetting.DIALOG_LOGIN) {
			super.onPrepareDialog(id, dialog, args);
		}
	}

	@Override
	protected void onResume() {
		LogUtils.d(TAG, "onResume");
		super.onResume();
		// The scene is null until onLoadScene, so a resume before the scene exists skips both the
		// music resume and the role info refresh.
		if (scene != null) {
			MenuTexturePool.resumeMusic();

			scene.initRoleInfo(getApplicationContext());
		}
	}

	@Override
	protected void onPause() {
		LogUtils.d(TAG, "onPause");
		super.onPause();
		MenuTexturePool.pauseMusic();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// AR_LOGIN is the request code moaicity() passes to startMoaiCity.
		if (requestCode == GameSetting.AR_LOGIN) {
			LogUtils.d(TAG, "onActivityResult: %1$s, Login: %2$s",
					requestCode, MoaiCitySDK.getUser().isLogin());
			if (MoaiCitySDK.getUser().isLogin()) {
				// The scene shows the logged-in text and special menu before points are awarded,
				// so they appear even when addPoint fails.
				scene.showLoginText();
				scene.showSpecialMenu();
				boolean isSuccess = MoaiCitySDK.addPoint(
						getApplicationContext(), "login");
				// 登入成功後
				if (isSuccess) {
					showDialog(GameSetting.DIALOG_AUTH);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public Engine onLoadEngine() {
		LogUtils.d(TAG, "onLoadEngine");
		camera = new MoaibotCamera(0, 0, getApplicationContext());

		camera.getResolution();
		// Full screen, landscape, with a fill resolution policy. Music and sound are enabled
		// because MenuTexturePool plays menu music and loads sounds.
		final EngineOptions option = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new MoaibotFillResolutionPolicy(
						getApplicationContext()), camera);
		option.setNeedsMusic(true);
		option.setNeedsSound(true);
		return new Engine(option);
	}

	@Override
	public void onLoadResources() {
		LogUtils.d(TAG, "onLoadResources");
		MenuTexturePool.loadMenu(this);
		MenuTexturePool.loadFont(this);
		MenuTexturePool.loadSound(this);

		RoleTexturePool.load(this);

		// The pools build their textures and fonts above, but these are only loaded once they are
		// handed to the engine's texture and font managers here.
		mEngine.getTextureManager().loadTextures(MenuTexturePool.TEXTURE,
				MenuTexturePool.TEXTURE_FONT, MenuTexturePool.TEXTURE_FONT_TIP,
				RoleTexturePool.TEXTURE);
		mEngine.getFontManager().loadFonts(MenuTexturePool.FONT,
				MenuTexturePool.FONT_TIP);
	}

	@Override
	public Scene onLoadScene() {
		LogUtils.d(TAG, "onLoadScene");
		mEngine.registerUpdateHandler(new MoaibotFPSLogger(
				getApplicationContext(), mEngine));

		// The scene reports menu actions through MenuListener, an inner class that can reach this
		// activity's fields and dialogs.
		scene = new HomeScene(getApplicationContext(), camera,
				new MenuListener());
		return scene;
	}

	@Override
	public void onLoadComplete() {
		LogUtils.d(TAG, "onLoadComplete");
		// Starts the scene and the menu music once loading finishes; a user who is already logged
		// in sees the login text and special menu at once.
		scene.play();

		MenuTexturePool.playMusic();

		if (MoaiCitySDK.getUser().isLogin()) {
			scene.showLoginText();
			scene.showSpecialMenu();
		}
	}

	/**
	 * The admob layout holds both the ad view and the render surface whose id is returned below.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.admob;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.surfaceview;
	}

	/**
	 * Receives HomeScene's menu actions and runs them against this activity.
	 */
	public class MenuListener implements OnMenuListener {

		@Override
		public void achievement() {
			MoaiCitySDK.showAchievement(HomeActivity.this);
		}

		@Override
		public void moaicity() {
			// A logged-in user opens the SDK screen with AR_LOGIN, whose result onActivityResult
			// handles; everyone else gets the login dialog.
			if (MoaiCitySDK.getUser().isLogin()) {
				MoaiCitySDK.startMoaiCity(HomeActivity.this, GameSetting.AR_LOGIN);
			} else {
				showDialog(GameSetting.DIALOG_LOGIN);
			}
		}

		@Override
		public void store() {
			MoaiCitySDK.showStore(HomeActivity.this,
					MoaiCitySdkHelper.ALL_STORE_CODES);
		}

		@Override
		public void play(int playerStatus) {
			LogUtils.d(TAG, "playerStatus = %1$s", playerStatus);
			// EquipActivity reads this "player_num" property back with Integer.parseInt, so the
			// status is stored as its decimal string.
			MoaiCitySDK.setGameProp(getApplicationContext(), "player_num",
					String.valueOf(playerStatus));
			Intent intent = new Intent(getApplicationContext(),
					MapActivity.class);
			// Request code AR_PLAY is not handled here and falls through to super.
			startActivityForResult(intent, GameSetting.AR_PLAY);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}

		@Override
		public void choiceRole() {
			// During role choice the ad is shown only to users without the billing unlock, and a
			// fresh ad is requested either way.
			if (BillingUtils.isUnlock(getApplicationContext())) {
				admob.setVisibility(View.GONE);
			} else {
				admob.setVisibility(View.VISIBLE);
			}
			admob.loadAd(new AdRequest());
			scene.choiceRole(getApplicationContext());
		}

		@Override
		public void facebook() {
			// Opens the URL held in this string resource with ACTION_VIEW, so the system picks the
			// app that handles it.
			final String url = getString(R.string.menu_facebook);
	        Intent i = new Intent(Intent.ACTION_VIEW);
	        i.setData(Uri.parse(url));
	        startActivity(i);
		}

		@Override
		public void moreGame() {
			MoaiCitySDK.showMoreGames(HomeActivity.this);
		}

		@Override
		public void specialAwards() {
			// As a managed dialog, SpecialDialog is built once by onCreateDialog and reused on
			// later calls.
			HomeActivity.this.showDialog(GameSetting.DIALOG_SPECIAL_AWARDS);
		}

	}

}
