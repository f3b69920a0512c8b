/*
 * Holds one game level's asset names, lock and payment state, and reward values, and loads that
 * level's images, TMX map and looping music. Callers must call init first to supply asset names.
 * loadTexture and loadSound then read the assets from subfolders chosen by the map index, and
 * initBackground builds the background from the regions that loadTexture stored. The texture
 * regions and the music sit in static fields, so every Level shares them and they hold whatever
 * level loaded them last. save records a player's first clear of a level, grants points and sends
 * analytics events.
 */
package com.selrelin.rongorongo.setting.level;

import android.app.Activity;
import android.content.Context;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.background.Background;
import com.selrelin.rongorongo.background.BaseBackground;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.StageSetting;
import com.selrelin.rongorongo.utils.AnalyticsUtils;
import com.selrelin.rongorongo.utils.AwardUtils;
import com.selrelin.rongorongo.utils.GameUtils;
import com.selrelin.rongorongo.utils.TMXUtils;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Level {
	
	/**
	 * Subfolders chosen in loadTexture for map index 0, 1 or 2. Each is appended to both the image
	 * path and the TMX path, so a level's images and map come from the same index.
	 */
	private static final String LEVEL1_PATH = "level1/";
	private static final String LEVEL2_PATH = "level2/";
	private static final String LEVEL3_PATH = "level3/";
	
	private static final String TMX_PATH = "tmx/";
	private static final String LEVEL_PATH = "level/";

	/**
	 * One atlas of this size holds all four level images, which loadTexture packs together.
	 */
	private static final int TEXTURE_WIDTH = 1024;
	private static final int TEXTURE_HEIGHT = 1024;
	
	/**
	 * Names looked up in the loaded map. getFloor finds the object group "floor" and then the
	 * object "role_floor" inside it, and getRoad finds the layer "road".
	 */
	private static final String TMX_AREA_FLOOR = "role_floor";
	private static final String TMX_LAYER_FLOOR = "floor";
	private static final String TMX_LAYER_ROAD = "road";
	
	private static final String TAG = Level.class.getSimpleName();
	
	/** 關卡背景 */
	private static TextureRegion BG = null;
	/** 關卡中間 */
	private static TextureRegion MID = null;
	/** 關卡前景 */
	private static TextureRegion FRONT = null;
	/** 關卡星星 */
	private static MoaibotTextureRegion STAR = null;
	/** 關卡音樂*/
	private static Music MUSIC_BG = null;
	
	/** 背景圖片名稱 */
	private String mBgName = null;
	/** 前景圖片名稱 */
	private String mFrontName = null;
	/** 中間景圖片名稱*/
	private String mMidName = null;
	/** 星星圖片名稱 */
	private String mStarName = null;
	
	/** tmx 檔案位置 */
	private String mTmxName = null;
	/** tmx 配置檔位置 */
	private String mTmxPath = null;
	
	/** 音樂名稱 */
	private String mMusicName = null;
	
	/** 關卡名稱 */
	private final String mLevelName;
	/** 後土關卡狀態 */
	private boolean mHotuIsLock = false;
	/** 媽祖關卡狀態 */
	private boolean mMatuIsLock = false;
	/** 機率 */
	private int mItemPercent = 0;
	/** 資源編號 */
	private int mResId = -1;
	/** 殺怪數量 */
	private int mKillCount = 0;
	/** 該關會得到的錢幣 */
	private int mMoney = 0;

	/** 背景Class */
	private BaseBackground mBackground = null; 
	/** 紋理物件 */
	private BuildableBitmapTextureAtlas mTexture = null;
	/** TMX Map Object */
	private TMXTiledMap mTmxTiledMap = null;

	/**
	 * Set only in the constructor and read back through haveSlave.
	 */
	private boolean mHaveSlave = false;
	
	/** 是否已經購買 */
	private boolean mIsPaid = false;
	
	/**
	 * Chosen by loadTexture from the map index and reused for both the image base path and the TMX
	 * path.
	 */
	private String mSubLevelPath = null;
	

	/**
	 * One lock flag sets the locks of both players, so they start equal. The money reward is fixed
	 * at 20 whatever the arguments, and the atlas is created empty here and filled in loadTexture.
	 */
	public Level(final String name, final boolean lock, final boolean haveSlave,
			final int resId, final int itemPercent, final int killCount) {
		mLevelName = name;
		mHotuIsLock = lock;
		mMatuIsLock = lock;
		mHaveSlave = haveSlave;
		mResId = resId;
		mItemPercent = itemPercent;
		mKillCount = killCount;

		mMoney = 20;

		mTexture = new BuildableBitmapTextureAtlas(TEXTURE_WIDTH, TEXTURE_HEIGHT);
	}

	/**
	 * Call only after init, since the image and TMX names come from there. For example, mapIndex 1
	 * reads images from "level/level2/" and the map from "tmx/level2/" plus mTmxPath. Any
	 * exception is logged and swallowed, so some regions may be set while mTmxTiledMap stays null.
	 * The finally block always logs the atlas contents and whether the map loaded.
	 */
	public void loadTexture(BaseGameActivity act, int mapIndex) {
    	try {
    		switch (mapIndex) {
    			case 0: mSubLevelPath = LEVEL1_PATH; break;
    			case 1: mSubLevelPath = LEVEL2_PATH; break;
    			case 2: mSubLevelPath = LEVEL3_PATH; break;
    			default: 
    				LogUtils.d(TAG, "mapIndex = %1$s, 非三關之中的index", mapIndex);
    				LogUtils.e(TAG, "mapIndex = %1$s, 非三關之中的index", mapIndex);
    				break;
    		}
    		
    		LogUtils.d(TAG, "圖片路徑 = %1$s%2$s", LEVEL_PATH, mSubLevelPath);
    		// The factory's asset base path is shared global state, so it is set just before these
    		// create calls.
    		MoaibotTextureRegionFactory.setAssetBasePath(LEVEL_PATH + mSubLevelPath);
    		BG = MoaibotTextureRegionFactory.createFromAsset(mTexture, act, mBgName);
    		MID = MoaibotTextureRegionFactory.createFromAsset(mTexture, act, mMidName);
    		// The front image is optional, and with no name no front region is created here.
    		if (mFrontName != null) {
    			FRONT = MoaibotTextureRegionFactory.createFromAsset(mTexture, act, mFrontName);
    		}
    		STAR = MoaibotTextureRegionFactory.createFromAsset(mTexture, act, mStarName);
    		// Packing happens once, after all regions are added, with a spacing argument of 1.
    		mTexture.build(new BlackPawnTextureBuilder<>(1));
    		
    		// The engine's texture manager is passed so the map's tile textures are handled by the
    		// engine.
    		mTmxTiledMap = TMXUtils.create(act, act.getEngine().getTextureManager(), mTmxName, TMX_PATH + mSubLevelPath + mTmxPath);
    	} catch (Exception e) {
    		LogUtils.e(TAG, "Load Stage HomeTexture Exception", e);
    	} finally {
    		if (mTexture != null) {
    			LogUtils.d(TAG, mTexture.printTextureAtlas());
    		}
    		
    		if (mTmxTiledMap == null) {
    			LogUtils.d(TAG, "Load %1$s%2$s%3$s%4$s tmx is null", TMX_PATH, mSubLevelPath, mTmxPath, mTmxName);
    		} else {
    			LogUtils.d(TAG, "Load %1$s%2$s%3$s%4$s tmx is ok", TMX_PATH, mSubLevelPath, mTmxPath, mTmxName);
    		}
    	}
	}

	/**
	 * Releases any track held from an earlier level before loading this level's track from
	 * "sound/", so only one background track is kept. The track loops, and failures are logged
	 * rather than thrown.
	 */
	public void loadSound(BaseGameActivity act) {
		try {
			MusicFactory.setAssetBasePath("sound/");
			if (MUSIC_BG != null) {
				MUSIC_BG.release();
				MUSIC_BG = null;
			}
			MUSIC_BG = MusicFactory.createMusicFromAsset(act.getEngine().getMusicManager(), act, mMusicName);
			MUSIC_BG.setLooping(true);
		} catch (Exception e) {
			LogUtils.e(TAG, "Level Load Sound Err", e);
		}
	}

	/**
	 * Starts playback only when the track is not already playing, so repeat calls don't restart
	 * it.
	 */
	public void playMusic() {
		if (MUSIC_BG != null) {
			try {
				if (!MUSIC_BG.isPlaying()) {
					MUSIC_BG.play();
				}
			} catch (Exception e) {
				LogUtils.e(TAG, "Level Play Sound Err", e);
			}
		}
	}

	public void pauseMusic() {
		if (MUSIC_BG != null) {
			try {
				if (MUSIC_BG.isPlaying()) {
					MUSIC_BG.pause();
				}
			} catch (Exception e) {
				LogUtils.e(TAG, "Level Pause Sound Err", e);
			}
		}
	}

	/**
	 * Unlike play and pause, this calls resume without checking the playing state, and any
	 * exception is only logged.
	 */
	public void resumeMusic() {
		if (MUSIC_BG != null) {
			try {
				MUSIC_BG.resume();
			} catch (Exception e) {
				LogUtils.e(TAG, "Level Resume Sound Err", e);
			}
		}
	}

	/**
	 * Uses the static regions from the most recent loadTexture, so call it after that. It passes
	 * 0.0 for the background and middle layers and 9.0 for the front layer.
	 */
	public void initBackground(final Context context, final Camera camera) {
		mBackground = new Background(context, BG, 0.0f, MID, 0.0f, FRONT, 9.0f);
		mBackground.init(context, camera);
	}

	/**
	 * Stores the asset names for the later load calls and works out the payment state.
	 */
	public void init(final Context context, final String bg, final  String mid,
			final String front, final String star, final String tmxName,
			final String tmxPath, final String music) {
		mBgName = bg;
		mMidName = mid;
		mFrontName = front;
		mStarName = star;
		
		mTmxName = tmxName;
		mTmxPath = tmxPath;
		
		mMusicName = music;

		// The level counts as paid unless both players are locked. For example, if both locks are
		// true and BillingUtils reports no unlock, mIsPaid is false; if either lock is false,
		// mIsPaid is true.
		if (mHotuIsLock && mMatuIsLock) {
			if (BillingUtils.isUnlock(context)) {
				mIsPaid = true;
			} else {
				mIsPaid = false;
			}
		} else {
			mIsPaid = true;
		}

		// Debuggable builds need only one kill.
		if (SysUtils.isDebuggable(context)) {
			mKillCount = 1;
		}
	}

	/**
	 * Any index other than the two player constants reports locked only when both players are
	 * locked.
	 */
	public boolean isLock(final int mapGroupIndex) {
		boolean result = false;
		switch (mapGroupIndex) {
			case RoleSetting.PLAYER_HOTU: result = mHotuIsLock; break;
			case RoleSetting.PLAYER_MATU: result = mMatuIsLock; break;
			default: result = mHotuIsLock && mMatuIsLock; break;
		}
		
		return result;
	}

	/**
	 * Other indices are ignored. Changing a lock here does not recompute mIsPaid, which is set
	 * only in init and setPaid.
	 */
	public void setLock(final int mapGroupIndex, final boolean lock) {
		switch (mapGroupIndex) {
			case RoleSetting.PLAYER_HOTU: mHotuIsLock = lock;break;
			case RoleSetting.PLAYER_MATU: mMatuIsLock = lock;break;
		}
	}

	public boolean isPaid() {
		return mIsPaid;
	}

	/**
	 * Can only set the flag to true; nothing here clears it.
	 */
	public void setPaid() {
		mIsPaid = true;
	}

	public boolean haveSlave() {
		return mHaveSlave;
	}

	public int getResId() {
		return mResId;
	}

	public int getKillCount() {
		return mKillCount;
	}

	public int getItemPercent() {
		return mItemPercent;
	}

	public int getMoney() {
		return mMoney;
	}

	public String getLevelName() {
		return mLevelName;
	}

	public BaseBackground getBackground() {
		return mBackground;
	}

	public BuildableBitmapTextureAtlas getTexture() {
		return mTexture;
	}

	/**
	 * Unloads the atlas from the engine; the static regions keep referring to it.
	 */
	public void unloadTexture(final Engine engine) {
		engine.getTextureManager().unloadTexture(mTexture);
	}

	public static MoaibotTextureRegion getSTAR() {
		return STAR;
	}

	/**
	 * Needs a map loaded by loadTexture, and with mTmxTiledMap null this throws
	 * NullPointerException.
	 */
	public TMXLayer getRoad() {
		return TMXUtils.findTMXLayer(mTmxTiledMap.getTMXLayers(), TMX_LAYER_ROAD);
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return mTmxTiledMap.getTMXLayers();
	}

	/**
	 * Two-step lookup: first the object group, then the named object within it.
	 */
	public TMXObject getFloor() {
		TMXObjectGroup objectGroup = TMXUtils.findTMXGroup(mTmxTiledMap.getTMXObjectGroups(), TMX_LAYER_FLOOR);
		return TMXUtils.findTMXObject(objectGroup.getTMXObjects(), TMX_AREA_FLOOR);
	}

	/**
	 * The indices are zero-based but the event names are one-based. For example, mapIndex 0 and
	 * levelIndex 2 give "HOTU_LEVEL_1_3". Any mapGroupIndex other than the two player constants
	 * does nothing.
	 */
	public void save(final Activity act, final int mapGroupIndex, final int mapIndex, final int levelIndex) {
		boolean isSuccess = false;
		String level = null;
		String eventName = null;
		switch (mapGroupIndex) {
			case RoleSetting.PLAYER_HOTU: 
				level = String.format("%1$s_%2$s_%3$s", "LEVEL", mapIndex + 1, levelIndex + 1);
				eventName = String.format("%1$s_%2$s", "HOTU", level);
                
				// A null result means the level has not been cleared yet. Only then is progress
				// saved, points from HOTU_LEVELS_MONEY[mapIndex][levelIndex] granted and the award
				// check run. The CLEAR event is sent only when addPoint succeeds, but progress and
				// the award happen either way.
				if (GameUtils.getLevelProgress(RoleSetting.PLAYER_HOTU, mapIndex, levelIndex) == null) {
					GameUtils.saveLevelProgress(act.getApplicationContext(), RoleSetting.PLAYER_HOTU, mapIndex, levelIndex);
					isSuccess = MoaiCitySDK.addPoint(act.getApplicationContext(), StageSetting.HOTU_LEVELS_MONEY[mapIndex][levelIndex]);
					if (isSuccess) {
						LogUtils.d(TAG, " 關卡point event = %1$s , 加點成功", StageSetting.HOTU_LEVELS_MONEY[mapIndex][levelIndex]);
						AnalyticsUtils.trackEvent("LEVEL", "CLEAR", eventName, 1);
                	}
					AwardUtils.levelClear(act, RoleSetting.PLAYER_HOTU, mapIndex);
				} else {
					LogUtils.d(TAG, " 關卡point event = %1$s , 加點失敗", StageSetting.HOTU_LEVELS_MONEY[mapIndex][levelIndex]);
					AnalyticsUtils.trackEvent("LEVEL", "RESTART", eventName, 1);
				}
				
				break;
			// Same flow as the HOTU case, using the MATU constants and money table.
			case RoleSetting.PLAYER_MATU: 
				level = String.format("%1$s_%2$s_%3$s", "LEVEL", mapIndex + 1, levelIndex + 1);
				eventName = String.format("%1$s_%2$s", "MATU", level);

				if (GameUtils.getLevelProgress(RoleSetting.PLAYER_MATU, mapIndex, levelIndex) == null) {
					GameUtils.saveLevelProgress(act.getApplicationContext(), RoleSetting.PLAYER_MATU, mapIndex, levelIndex);
					isSuccess = MoaiCitySDK.addPoint(act.getApplicationContext(), StageSetting.MATU_LEVELS_MONEY[mapIndex][levelIndex]);
					if (isSuccess) {
						LogUtils.d(TAG, " 關卡point event = %1$s , 加點成功", StageSetting.MATU_LEVELS_MONEY[mapIndex][levelIndex]);
						AnalyticsUtils.trackEvent("LEVEL", "CLEAR", eventName, 1);
                	}
					AwardUtils.levelClear(act, RoleSetting.PLAYER_MATU, mapIndex);
				} else {
					LogUtils.d(TAG, " 關卡point event = %1$s , 加點失敗", StageSetting.MATU_LEVELS_MONEY[mapIndex][levelIndex]);
					AnalyticsUtils.trackEvent("LEVEL", "RESTART", eventName, 1);
				}
				
				break;
		}
		
	}

}
