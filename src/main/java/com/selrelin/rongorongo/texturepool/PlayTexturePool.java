/*
 * Holds the gameplay scene's textures, font and sounds in static fields that other code reads once
 * they are filled. load parses the "play.xml" pack and keeps its texture in TEXTURE. It then fills
 * the weapon regions from the role's status and weapon choice, then the necklace region, then the
 * UI, stage and item regions, all from the same region library. loadFont and loadSound fill the
 * font and the sounds in separate calls. Any exception is logged and not rethrown, so fields not
 * reached keep their earlier values (null on a first load). unloadTexture hands TEXTURE back to
 * the engine's texture manager.
 */
package com.selrelin.rongorongo.texturepool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.role.RoleInfo;
import com.selrelin.rongorongo.utils.FontUtils;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTextureRegionLibrary;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class PlayTexturePool {
	private static final String TAG = PlayTexturePool.class.getSimpleName();

	public static Font FONT = null;// 標題字體
	public static Texture TEXTURE_FONT = null;// 標題字體
	/**
	 * Backing texture of the play.xml pack; every region field in this class comes from its
	 * library, and load replaces it on every call without checking for an earlier value.
	 */
	public static ITexture TEXTURE = null;// 普通版
	// ----------------------------------
	// UI
	// ----------------------------------
	public static TiledTextureRegion DIRECTION = null;// 方向鍵
	public static TiledTextureRegion BUTTON = null;// 按鈕
	public static TextureRegion KILL = null;// 殺數
	public static TextureRegion ICON_FRAME = null;// 頭像
	public static TiledTextureRegion ICON = null;// 頭像
	public static TextureRegion BLOOD_FRAME = null;
	/**
	 * Fields typed MoaibotTextureRegion come from lib.get as single images; the TiledTextureRegion
	 * fields come from lib.getTiled, which cuts the image into the given columns and rows.
	 */
	public static MoaibotTextureRegion BLOOD = null;// 血條
	public static MoaibotTextureRegion MISSION = null;// 任務標題
	public static MoaibotTextureRegion CLEAR = null;// 清除
	public static MoaibotTextureRegion SEAL = null;// 封印

	public static TiledTextureRegion BUTTON_OK = null;// Gameover按鈕
	public static TiledTextureRegion GAMEOVER_BG = null;// Gameover背景版
	public static TiledTextureRegion CHEST = null;// 寶箱
	public static MoaibotTextureRegion GAMEOVER = null;// GAMEOVER
	public static MoaibotTextureRegion LIGHT = null;// 打開寶箱之後的光柱
	public static TiledTextureRegion SOUL = null;// 遊魂

	public static TiledTextureRegion MIST = null;// 迷霧
	public static TiledTextureRegion GHOST = null;// 怪物Gen點
	public static TiledTextureRegion WEAPON_PLAYER = null;// 武器
	public static TiledTextureRegion WEAPON_ENEMY = null;// 敵人武器
	public static TiledTextureRegion WEAPON_SLAVE = null;// Slave武器
	public static TiledTextureRegion NECKLACE = null;// 項鍊
	public static MoaibotTextureRegion ARROW = null;// 遠程 箭
	public static MoaibotTextureRegion STONE = null;// 彈弓 石頭
	public static MoaibotTextureRegion RUBBER = null;// 彈弓

	// ----------------------------------
	// Item 道具
	// ----------------------------------
	public static TiledTextureRegion ITEM_WAND = null;
	public static TiledTextureRegion ITEM_TEETH = null;
	public static TiledTextureRegion ITEM_BONE = null;
	public static TiledTextureRegion ITEM_SEASHELL = null;
	public static TiledTextureRegion ITEM_PEARL_SEASHELL = null;
	public static TiledTextureRegion ITEM_STONEAX_LIB = null;
	public static TiledTextureRegion ITEM_BOW_LIB = null;

	// ----------------------------------
	// 武器聲音
	// ----------------------------------
	public static Sound SOUND_CLOSE_ATTACK = null;
	public static Sound SOUND_DISTANT_ATTACK = null;

	// ----------------------------------
	// 碰撞聲音
	// ----------------------------------
	private static Sound SOUND_COLLIDE = null;

	// ----------------------------------
	// 遊戲中道具圖檔位置
	// ----------------------------------
	private static final String MAIN_PATH = "main/";
	private static final String LEVEL_PATH = "level/public/";
	private static final String CONTROLLER_PATH = "controller/";
	private static final String GAMEOVER_PATH = "gameover/";
	private static final String CLOSE_PATH = "close/";
	private static final String DISTANT_PATH = "distant/";
	private static final String NECKLACE_PATH = "necklace/";
	private static final String WEAPON_PATH = "weapon/";

	// ---------------------------------------------
	// 字體
	// ---------------------------------------------
	public static void loadFont(BaseGameActivity act) {
		Context context = act.getApplicationContext();
		FontFactory.setAssetBasePath("fonts/");
		TEXTURE_FONT = new BitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FONT = FontFactory.create(TEXTURE_FONT, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FontUtils.getFontSize(context),true, Color.WHITE);
	}

	// ---------------------------------------------
	// 釋放
	// ---------------------------------------------
	public static void unloadTexture(Engine engine) {
		// Unlike RoleTexturePool.unloadTexture, this keeps TEXTURE and every region field pointing
		// at the unloaded objects; a later load reassigns them all.
		engine.getTextureManager().unloadTexture(TEXTURE);
	}

	// ---------------------------------------------
	// 載入圖片
	// ---------------------------------------------
	public static void load(BaseGameActivity act, RoleInfo roleInfo) {
		// One try covers parsing and every lookup. An exception stops at the failing step, so
		// everything assigned after it keeps its previous value.
		try {
			MoaibotTexturePackLoader loader = new MoaibotTexturePackLoader(act);
			MoaibotTexturePack pack = loader.loadFromAsset(act, "play.xml");
			TEXTURE = pack.getTexture();
			MoaibotTextureRegionLibrary lib = pack.getTextureRegionLibrary();

			// Weapons and necklace are looked up before the stage regions. For example, an
			// out-of-range weaponNum throws inside getWeaponIds, and then neither NECKLACE nor any
			// stage or item region is assigned on this call.
			loadWeapon(act, lib, roleInfo.getPlayerStatus(),roleInfo.getWeaponType(), roleInfo.getWeaponNum());
			loadNecklace(act, lib, roleInfo.getNecklaceNum());

			loadStage(act, lib, roleInfo.getPlayerStatus());
		} catch (Exception e) {
			LogUtils.e(TAG, "%1$s Exception", e, TAG);
		}
	}

	// ---------------------------------------------
	// 每關開始前載入資訊
	// ---------------------------------------------
	private static void loadStage(BaseGameActivity act,MoaibotTextureRegionLibrary lib, int playerStatus) {
		// Both regions are split into two columns and one row, giving two frames each.
		DIRECTION = lib.getTiled(PlayIds.BTN_MOVE_ID, 2,1);
		BUTTON = lib.getTiled(PlayIds.BTN_ATK_ID, 2, 1);
		KILL = lib.get(PlayIds.KILL_ID);
		BLOOD = lib.get(PlayIds.BLOOD_ID);
		BLOOD_FRAME = lib.get(PlayIds.BLOOD_FRAME_JPG_ID);
		ICON_FRAME = lib.get(PlayIds.ICON_FRAME_ID);
		// ICON and SOUL are the only stage regions chosen by playerStatus; the helpers below pick
		// the ids.
		ICON = lib.getTiled(getIconIds(playerStatus), 2, 1);
		MISSION = lib.get(PlayIds.MISSION_ID);
		CLEAR = lib.get(PlayIds.CLEAR_ID);
		SEAL = lib.get(PlayIds.SEAL_ID);
		BUTTON_OK = lib.getTiled(PlayIds.BUTTON_OK_ID, 1, 1);
		GAMEOVER_BG = lib.getTiled(PlayIds.GAMEOVER_BG_ID, 3, 1);
		// Three columns by two rows gives CHEST six frames; GAMEOVER_BG and MIST get three frames
		// each from 3 by 1.
		CHEST = lib.getTiled(PlayIds.CHEST_JPG_ID, 3,2);
		GAMEOVER = lib.get(PlayIds.GAMEOVER_ID);
		LIGHT = lib.get(PlayIds.LIGHT_ID);
		MIST = lib.getTiled(PlayIds.MIST_ID, 3, 1);
		GHOST = lib.getTiled(PlayIds.GHOST_ID, 1, 1);
		// Four frames in one row.
		SOUL = lib.getTiled(getSoulIds(playerStatus), 4, 1);

		// Each item is a 1 by 1 tiled region: a single frame that still has the TiledTextureRegion
		// type.
		ITEM_WAND = lib.getTiled(PlayIds.ITEM_WAND_ID,1, 1);
		ITEM_TEETH = lib.getTiled(PlayIds.ITEM_TEETH_ID, 1, 1);
		ITEM_BONE = lib.getTiled(PlayIds.ITEM_BONE_ID, 1, 1);
		ITEM_SEASHELL = lib.getTiled(PlayIds.ITEM_SEASHELL_ID, 1, 1);
		ITEM_PEARL_SEASHELL = lib.getTiled(PlayIds.ITEM_PEARL_SEASHELL_ID, 1, 1);
		ITEM_STONEAX_LIB = lib.getTiled(PlayIds.ITEM_STONEAX_LIB_ID, 1, 1);
		ITEM_BOW_LIB = lib.getTiled(PlayIds.ITEM_BOW_LIB_ID, 1, 1);
	}
	/**
	 * PLAYER_MATU maps to the MATU icon. Every other status, including values outside RoleSetting,
	 * falls through to the HOTU icon, so the initial 0 is never returned.
	 */
	private static int getIconIds(int playerStatus) {
		int txId = 0;
		switch (playerStatus) {
		case RoleSetting.PLAYER_MATU:
			txId = PlayIds.MATU_ICON_JPG_ID;
			break;
		default:
			txId = PlayIds.HOTU_ICON_JPG_ID;
		}
		return txId;
	}
	/**
	 * Same mapping as getIconIds: PLAYER_MATU gives the MATU soul sheet and every other status
	 * gives the HOTU one.
	 */
	private static int getSoulIds(int playerStatus) {
		int txId = 0;
		switch (playerStatus) {
		case RoleSetting.PLAYER_MATU:
			txId = PlayIds.MATU_SOUL_ID;
			break;
		default:
			txId = PlayIds.HOTU_SOUL_ID;
		}
		return txId;
	}
	// ---------------------------------------------
	// 每關開始前載入武器
	// ---------------------------------------------
	private static void loadWeapon(BaseGameActivity act,MoaibotTextureRegionLibrary lib, int playerStatus, int weaponType,int weaponNum) {
		// The player's sheet is cut into four frames in one row. ARROW, STONE and RUBBER are
		// loaded whatever the weapon type.
		WEAPON_PLAYER = lib.getTiled(getWeaponIds(weaponType, weaponNum), 4, 1);
		ARROW = lib.get(PlayIds.ARROW_ID);
		STONE = lib.get(PlayIds.STONE_ID);
		RUBBER = lib.get(PlayIds.RUBBER_ID);

		// 武器類型: 0 = 近戰, 1 = 遠距
		switch (playerStatus) {
		// For PLAYER_HOTU, and for any unlisted status through the default branch, enemy and slave
		// weapons come from DISTANT_WEAPONS. The enemy reuses the player's weaponNum. For example,
		// weaponNum 2 picks DISTANT_WEAPONS[2] for the enemy and DISTANT_WEAPONS[1] for the slave.
		case RoleSetting.PLAYER_HOTU:
			WEAPON_ENEMY = lib.getTiled(getWeaponIds(EquipSetting.DISTANT_WEAPON,weaponNum), 4, 1);
			// The slave always takes index 1, so DISTANT_WEAPONS and CLOSE_WEAPONS each need at
			// least two entries, or this throws and load stops here.
			WEAPON_SLAVE = lib.getTiled(getWeaponIds(EquipSetting.DISTANT_WEAPON,1), 4, 1);
			break;
		// PLAYER_MATU draws enemy and slave weapons from CLOSE_WEAPONS with the same indexing.
		case RoleSetting.PLAYER_MATU:
			WEAPON_ENEMY = lib.getTiled(getWeaponIds(EquipSetting.CLOSE_WEAPON,weaponNum), 4, 1);
			WEAPON_SLAVE = lib.getTiled(getWeaponIds(EquipSetting.CLOSE_WEAPON,1), 4, 1);
			break;
		default:
			WEAPON_ENEMY = lib.getTiled(getWeaponIds(EquipSetting.DISTANT_WEAPON,weaponNum), 4, 1);
			WEAPON_SLAVE = lib.getTiled(getWeaponIds(EquipSetting.DISTANT_WEAPON,1), 4, 1);
			break;
		}
	}
	/**
	 * weaponNum indexes the chosen array directly, so it must lie in 0 to length - 1. Otherwise
	 * the debug log call throws ArrayIndexOutOfBoundsException before the assignment, and load
	 * catches it. A weaponType other than CLOSE_WEAPON or DISTANT_WEAPON is treated as close.
	 */
	private static int getWeaponIds(int weaponType, int weaponNum) {
		int txId = 0;
		switch (weaponType) {
		case EquipSetting.CLOSE_WEAPON:
			LogUtils.d(TAG, "近戰 weapon Num = %1$s,textureId = %2$s", weaponNum,EquipSetting.CLOSE_WEAPONS[weaponNum].getTextureId());
			txId = EquipSetting.CLOSE_WEAPONS[weaponNum].getTextureId();
			break;
		case EquipSetting.DISTANT_WEAPON:
			LogUtils.d(TAG, "遠距 weapon Num = %1$s,textureId = %2$s", weaponNum,EquipSetting.DISTANT_WEAPONS[weaponNum].getTextureId());
			txId = EquipSetting.DISTANT_WEAPONS[weaponNum].getTextureId();
			break;
		default:
			LogUtils.d(TAG, "近戰 weapon Num = %1$s,textureId = %2$s", weaponNum,EquipSetting.CLOSE_WEAPONS[weaponNum].getTextureId());
			txId = EquipSetting.CLOSE_WEAPONS[weaponNum].getTextureId();
			break;
		}

		return txId;
	}

	// ---------------------------------------------
	// 每關開始前載入項鍊
	// ---------------------------------------------
	private static void loadNecklace(BaseGameActivity act,
			MoaibotTextureRegionLibrary lib, int necklaceNum) {
		NECKLACE = lib.getTiled(getNecklackId(necklaceNum), 1, 1);
	}

	/**
	 * necklaceNum indexes NECKLACES with no bounds check, so an out-of-range value throws here and
	 * load skips all stage regions.
	 */
	private static int getNecklackId(int necklaceNum) {
		LogUtils.d(TAG, "項鍊代碼 = %1$s", necklaceNum);
		return EquipSetting.NECKLACES[necklaceNum].getTextureId();
	}

	// ---------------------------------------------
	// 加載音效
	// ---------------------------------------------
	public static void loadSound(BaseGameActivity act) {
		// ----------------------------------
		// Game Play 音效
		// ----------------------------------
		try {
			// The base path is global to SoundFactory, so each file name below resolves under
			// "sound/". The three sounds load in order, and the first failure ends the block.
			// Because collide is last, a failure on either attack sound also leaves SOUND_COLLIDE
			// unset, and playCollideSound then stays silent.
			SoundFactory.setAssetBasePath("sound/");
			SOUND_CLOSE_ATTACK = SoundFactory.createSoundFromAsset(
					act.getEngine().getSoundManager(), act,
					"close_weapon.mp3");
			SOUND_DISTANT_ATTACK = SoundFactory.createSoundFromAsset(
					act.getEngine().getSoundManager(), act,
					"distant_weapon.wav");
			SOUND_COLLIDE = SoundFactory.createSoundFromAsset(act.getEngine()
					.getSoundManager(), act, "collide.mp3");
		} catch (Exception e) {
			LogUtils.e(TAG, "PlayTexturePool Load Sound Err", e);
		}
	}

	// ---------------------------------------------
	// 碰撞聲音
	// ---------------------------------------------
	public static void playCollideSound() {
		// The null check covers loadSound never being called or failing before the collide sound.
		// The catch logs any playback error rather than passing it to the caller.
		try {
			if (SOUND_COLLIDE != null) {
				SOUND_COLLIDE.play();
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "PlayTexturePool Play Sound Err", e);
		}
	}

	/**
	 * Sizes the atlas by the virtual resolution from CameraHelper: LDPI 512x512, MDPI 1024x512,
	 * HDPI 1024x1024, XLARGE 2048x1024, and 1024x1024 for any other value. Every size is a power
	 * of two on both sides.
	 */
	private static BuildableBitmapTextureAtlas getBuildableBitmapTextureAtlas(
			Context context) {
		BuildableBitmapTextureAtlas bitmapTextureAtlas = null;

		Resolution resolution = CameraHelper.findVirtualResolution(context);

		switch (resolution) {
		case LDPI:
			bitmapTextureAtlas = new BuildableBitmapTextureAtlas(512, 512);
			break;
		case MDPI:
			bitmapTextureAtlas = new BuildableBitmapTextureAtlas(1024, 512);
			break;
		case HDPI:
			bitmapTextureAtlas = new BuildableBitmapTextureAtlas(1024, 1024);
			break;
		case XLARGE:
			bitmapTextureAtlas = new BuildableBitmapTextureAtlas(2048, 1024);
			break;
		default:
			bitmapTextureAtlas = new BuildableBitmapTextureAtlas(1024, 1024);
			break;
		}
		return bitmapTextureAtlas;
	}
}
