/*
 * Runs one level on the AndEngine game engine. onCreate reads the player's role and equipment from
 * GameUtils and the map and level indices from the launching intent, then picks the Level from
 * StageSetting.LEVELS. The engine then calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in turn to build the camera, load textures and sounds, create PlayScene and start
 * play. Results arrive through GameOverListener and AwardListener and are handled on the update
 * thread. Leaving by Back or finish switches to LoadScene with mState set to STATE_LEVEL_CLEAR,
 * and LoadingHandler then unloads the level textures on a later frame.
 */
package com.selrelin.rongorongo.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.interfaces.OnAwardListener;
import com.selrelin.rongorongo.interfaces.OnGameEndListener;
import com.selrelin.rongorongo.scene.LoadScene;
import com.selrelin.rongorongo.scene.PlayScene;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.ItemSetting;
import com.selrelin.rongorongo.setting.StageSetting;
import com.selrelin.rongorongo.setting.level.Level;
import com.selrelin.rongorongo.setting.role.RoleInfo;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.AwardUtils;
import com.selrelin.rongorongo.utils.GameUtils;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.MoaibotBoundCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.MoaibotFPSLogger;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.ui.activity.MoaibotGameAnalyticsActivity;

public class PlayActivity extends MoaibotGameAnalyticsActivity {

	private static final String TAG = PlayActivity.class.getSimpleName();
	/**
	 * Counter used while the class initializes: ITEM_WIN gets 0 and ITEM_LOSE gets 1, which the
	 * debug menu uses as both ids and positions.
	 */
	private static int ITEM_ORDER = 0;
	/** 關卡通過 */
	private static final int ITEM_WIN = ITEM_ORDER++;
	/** 關卡失敗 */
	private static final int ITEM_LOSE = ITEM_ORDER++;
	/** 關卡資訊*/
	private RoleInfo mRoleInfo = null;
	/** 遊戲頁*/
	private PlayScene mPlayScene = null;
	private LoadScene mLoadScene = null;
	/** 相機*/
	private MoaibotBoundCamera mCamera = null;
	/** 管卡*/
	private Level mLevel = null;
	/** 地圖索引值*/
	private int mMapIndex = STATUS_NULL;
	/** 管卡索引值*/
	private int mLevelIndex = STATUS_NULL;
	/** 玩家狀態種類*/
	private int mPlayerStatus = STATUS_NULL;
	/** 武器類別*/
	private int mWeaponType = STATUS_NULL;
	/** 武器編號*/
	private int mWeaponNum = STATUS_NULL;
	/** 項鍊編號*/
	private int mNecklaceNum = STATUS_NULL;
	
	/**
	 * Set on the UI thread by the Back key and finish, and read and reset by LoadingHandler on the
	 * update thread. Only STATE_LEVEL_CLEAR triggers the unload.
	 */
	private int mState = DEFAULT;

	private static final int DEFAULT = 0;
	private static final int STATE_LEVEL_LOADING = 1;
	private static final int STATE_LEVEL_CLEAR = 2;
	/**
	 * STATE_READY shares the value 0 with DEFAULT, so the reset after an unload returns mState to
	 * its starting value.
	 */
	private static final int STATE_READY = 0;
	/**
	 * Sentinel for an index extra that was not sent; onCreate turns it into index 0.
	 */
	private static final int STATUS_NULL = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.d(TAG, "onCreate Start %1$s", SystemClock.elapsedRealtime());
		
		// 初始化現今狀態
		mPlayerStatus = GameUtils.getPlayerStatus();
		mWeaponType = GameUtils.getWeaponType(mPlayerStatus);
		mWeaponNum = GameUtils.getWeaponNum(mPlayerStatus);
		mNecklaceNum = GameUtils.getNecklaceNum(mPlayerStatus);
		// 接收Level資料
		mMapIndex = getIntent().getExtras().getInt(getString(R.string.map_index), STATUS_NULL);
		if(mMapIndex == STATUS_NULL) {
			mMapIndex = DEFAULT;
		}
		// Both indices must fit the bounds of StageSetting.LEVELS, which they index directly
		// below.
		mLevelIndex = getIntent().getExtras().getInt(getString(R.string.level_index), STATUS_NULL);
		if(mLevelIndex == STATUS_NULL) {
			mLevelIndex = DEFAULT;
		}
		// 戰役資料設定
		mRoleInfo = new RoleInfo(mPlayerStatus, mWeaponType, mWeaponNum, mNecklaceNum);
		// Level資料設定
		mLevel = StageSetting.LEVELS[mMapIndex][mLevelIndex];

		LogUtils.d(TAG,"mLevel = %1$s, mMapIndex = %2$s, mLevelIndex = %3$s",mLevel,mMapIndex,mLevelIndex);
		LogUtils.d(TAG,"mPlayerStatus = %1$s, mWeaponType = %2$s, mWeaponNum = %3$s, mLevelIndex = %4$s",mPlayerStatus,mWeaponType,mWeaponNum,mLevelIndex);
		LogUtils.d(TAG, "onCreate End %1$s", SystemClock.elapsedRealtime());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// PlayScene only exists once onLoadScene has run, so an activity destroyed earlier skips
		// the unregister.
		if(mPlayScene != null) {
			mPlayScene.unregisterUpdateHandler();
		}
	}

	/**
	 * 解放 Texture
	 */
	private void unloadTexture() {
		// 解放文字深刻
		PlayTexturePool.unloadTexture(mEngine);
		// 解放地圖
		mLevel.unloadTexture(mEngine);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back switches to LoadScene and sets the clear state so LoadingHandler unloads textures.
		// Returning super still lets the default Back handling close the activity.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			mState = STATE_LEVEL_CLEAR;
			mEngine.setScene(mLoadScene);
			mLoadScene.start();
		}
		return super.onKeyDown(keyCode, event);
	}

	//-------------------------------------------------------------------------
	// HOOK
	//-------------------------------------------------------------------------
	@Override
	public Engine onLoadEngine() {
		LogUtils.d(TAG, "onLoadEngine");
		// 創建相機
		mCamera = new MoaibotBoundCamera(0.0F, 0.0F, getApplicationContext());

		// Full-screen landscape engine. Music and sound are enabled because level and play sounds
		// are loaded in onLoadResources.
		EngineOptions option = new EngineOptions(true,
			EngineOptions.ScreenOrientation.LANDSCAPE,
			new MoaibotFillResolutionPolicy(getApplicationContext()),
			mCamera);
		option.setNeedsMusic(true);
		option.setNeedsSound(true);
		Engine engine = new Engine(option);
		// If multi-touch detection throws, the exception is logged and the engine is returned
		// without a multi-touch controller.
		try {
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (Exception e) {
			LogUtils.e(TAG,"MultiTouch setting Exception", e);
		}
		return engine;
	}

	@Override
	public void onLoadResources() {
		LogUtils.d(TAG,"onLoadResources START %1$s",SystemClock.elapsedRealtime());
		// 遊戲畫面 (字)
		PlayTexturePool.loadFont(this);
		// 遊戲畫面 (圖)
		PlayTexturePool.load(this, mRoleInfo);
		// 聲音池
		PlayTexturePool.loadSound(this);
		// 遊戲角色
		RoleTexturePool.load(this);
		// 場景資訊設定
		StageSetting.init(getApplicationContext());
		// 遊戲關卡
		mLevel.loadTexture(this, mMapIndex);
		mLevel.loadSound(this);

		// The font and texture objects filled in above are handed to the engine's managers here,
		// with all four textures passed in one call.
		mEngine.getFontManager().loadFont(PlayTexturePool.FONT);
		mEngine.getTextureManager().loadTextures(
			PlayTexturePool.TEXTURE_FONT,
			PlayTexturePool.TEXTURE,
			RoleTexturePool.TEXTURE,
			mLevel.getTexture()
		);
		// 設定相機邊界
		mCamera.setBounds(0, mLevel.getRoad().getWidth(), 0, mLevel.getRoad().getHeight());
		// Bounds run from the origin to the road's width and height set just above, so the camera
		// cannot scroll past the level.
		mCamera.setBoundsEnabled(true);
		LogUtils.d(TAG,"onLoadResources END %1$s",SystemClock.elapsedRealtime());
	}

	@Override
	public Scene onLoadScene() {
		LogUtils.d(TAG, "onLoadmScene");
		// Registered on the engine rather than on a scene, so frame-rate logging keeps running
		// across scene switches.
		mEngine.registerUpdateHandler(new MoaibotFPSLogger(getApplicationContext(), mEngine));
		// 設定裝備狀態，管卡產生角色時 需要依據裝備狀況產生
		ItemSetting.init(getApplicationContext(), mRoleInfo.getPlayerStatus());
		EquipSetting.init(getApplicationContext(), mRoleInfo.getPlayerStatus());
		// 初始化背景元素
		mLevel.initBackground(getApplicationContext(), mCamera);
		
		// PlayScene takes the level's kill count and the two listeners through which it reports
		// results back to this activity.
		mPlayScene = new PlayScene(mEngine, mCamera , getApplicationContext(), mRoleInfo, mLevel.getKillCount(), new GameOverListener(), new AwardListener());
		// LoadScene is built now but only shown when leaving the level.
		mLoadScene = new LoadScene(mCamera);
		return mPlayScene;
	}

	@Override
	public void onLoadComplete() {

		LogUtils.d(TAG, "onLoadComplete Start %1$s", SystemClock.elapsedRealtime());
		// play starts the level first. LoadingHandler is then registered on the engine and watches
		// for the switch to LoadScene.
		mPlayScene.play(mLevel);
		mEngine.registerUpdateHandler(new LoadingHandler());
		LogUtils.d(TAG, "onLoadComplete End %1$s", SystemClock.elapsedRealtime());
		
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.d(TAG, "onResume");
		// Music resumes only once the scene exists, so an onResume before loading finishes skips
		// it.
		if(mLevel != null && mPlayScene != null) {
			mLevel.resumeMusic();
		}
	}

	@Override
	protected void onPause() {
		LogUtils.d(TAG, "onPause");
		super.onPause();
		// mLevel is set in onCreate, so this runs even if the engine never built the scene.
		mLevel.pauseMusic();
	}

	
	//-------------------------------------------------------------------------
	// Inner Class
	//-------------------------------------------------------------------------
	/**
	 * 獎勵接聽器
	 *
	 */
	private class AwardListener implements OnAwardListener {

		@Override
		public void getItemFailed() {
			AwardUtils.getItemFailed(PlayActivity.this);
		}

		@Override
		public void getItemSuccess() {
			AwardUtils.getItemSuccess(PlayActivity.this);
		}
		
	}

	/**
	 * 畫面處理條件
	 *
	 */
	private class LoadingHandler implements IUpdateHandler {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Checked every frame. Nothing happens while PlayScene is showing. Once LoadScene is
			// set with STATE_LEVEL_CLEAR, textures are unloaded and mState goes back to
			// STATE_READY, so later frames skip the unload.
			if(mEngine.getScene() != mPlayScene) {
				if(mEngine.getScene() == mLoadScene && mState == STATE_LEVEL_CLEAR) {
					LogUtils.d(TAG,"解放素材");
					unloadTexture();
					mState = STATE_READY;
				}
			}
		}

		@Override
		public void reset() {}
	}

	/**
	 * 遊戲終止接聽器
	 *
	 */
	private class GameOverListener implements OnGameEndListener {
		
		@Override
		public void missionClear(String message) {
			// Ignored before PlayScene exists. Otherwise the save and the dialog run on the update
			// thread between engine frames, with progress saved before the clear dialog opens.
			if(mPlayScene != null) {
				runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// 紀錄關卡成功
						mLevel.save(PlayActivity.this, mPlayerStatus, mMapIndex, mLevelIndex);
						// 開啟對話方塊
						mPlayScene.missionClear();
					}
				});
			}
		}
		
		@Override
		public void missionFailed(String message) {
			// Runs on the update thread like missionClear, but saves no level progress.
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// 死亡50次解放獎勵
					AwardUtils.deadMan50Times(PlayActivity.this);
					// 開啟對話方塊
					mPlayScene.missionFailed();
				}
			});
		}

		@Override
		public void finish() {
			// Same switch to LoadScene as the Back key, followed by finishing the activity.
			LogUtils.d(TAG, "關卡結束");
			mState = STATE_LEVEL_CLEAR;
			mEngine.setScene(mLoadScene);
			mLoadScene.start();
			PlayActivity.this.finish();
		}
		
	}

	//-------------------------------------------------------------------------
	// TEST
	//-------------------------------------------------------------------------
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		int order = 0;
		// Debug-only actions. Ids 0 and 1 are added in order, so they also match the menu
		// positions used in onPrepareOptionsMenu.
		menu.add(0, ITEM_WIN, order++, "Mission Clear").setIcon(android.R.drawable.ic_menu_call);
		menu.add(0, ITEM_LOSE, order++, "Mission Failed").setIcon(android.R.drawable.ic_menu_help);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Hidden by default and shown only when the build is debuggable.
		menu.getItem(ITEM_WIN).setVisible(false);
		menu.getItem(ITEM_LOSE).setVisible(false);

		if (SysUtils.isDebuggable(this)) {
			menu.getItem(ITEM_WIN).setVisible(true);
			menu.getItem(ITEM_LOSE).setVisible(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		int id = item.getItemId();
		if (id == ITEM_WIN) {
			// Follows GameOverListener.missionClear: saves progress, then opens the clear dialog
			// on the update thread.
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// 紀錄關卡成功
					mLevel.save(PlayActivity.this, mPlayerStatus, mMapIndex, mLevelIndex);
					// 開啟對話方塊
					mPlayScene.missionClear();
				}
			});
		} else if (id == ITEM_LOSE) {
			// Opens the failure dialog directly, without the death-count reward that missionFailed
			// applies.
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// 開啟對話方塊
					mPlayScene.missionFailed();
				}
			});
		} else {
			flag = super.onOptionsItemSelected(item);
		}
		return flag;
	}
}
