/*
 * Reads and writes the player's saved game state as string properties in MoaiCitySDK: chosen role,
 * equipped weapon and necklace, level progress, item counts and first-view flags. Getters fall
 * back to 0 or null when a property is absent. Numeric values are stored as decimal strings and
 * parsed back with Integer.parseInt. Role-specific methods switch on the player status to choose
 * hotu or matu keys, so the status read by getPlayerStatus must be passed on consistently.
 * saveLevelProgress writes the map;level string that getHotuLevel and getMatuLevel later split.
 */
package com.selrelin.rongorongo.utils;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.ItemSetting;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.StageSetting;

public class GameUtils {
	private final static String TAG = GameUtils.class.getSimpleName();

	private final static int DEFAULT_NUM = 0;

	//---------------------------------------------------------
	//角色&裝備相關
	//---------------------------------------------------------
	public static int getPlayerStatus() {
		// Status defaults to 0 when player_num has never been stored.
		int status = DEFAULT_NUM;
		String playerStatus = MoaiCitySDK.getGamePropValue("player_num");
		if (playerStatus != null) {
			status = Integer.parseInt(playerStatus);
		}
		return status;
	}

	/**
	 * Only PLAYER_MATU gives DISTANT_WEAPON; PLAYER_HOTU and any other status keep CLOSE_WEAPON.
	 */
	public static int getWeaponType(int playerStatus) {
		int weaponType = EquipSetting.CLOSE_WEAPON;
		switch (playerStatus) {
			case RoleSetting.PLAYER_HOTU :
				break;
			case RoleSetting.PLAYER_MATU :
				weaponType = EquipSetting.DISTANT_WEAPON;
				break;
		}
		return weaponType;
	}

	/**
	 * Reads the close-weapon key for PLAYER_HOTU and the distant-weapon key for PLAYER_MATU; an
	 * unknown status or a missing property yields 0.
	 */
	public static int getWeaponNum(int playerStatus) {
		int num = DEFAULT_NUM;
		String weaponNum;
		switch (playerStatus) {
			case RoleSetting.PLAYER_HOTU :
				weaponNum = MoaiCitySDK.getGamePropValue("weapon_close_num");
				if (weaponNum != null) {
					num = Integer.parseInt(weaponNum);
				}
				break;
			case RoleSetting.PLAYER_MATU :
				weaponNum = MoaiCitySDK.getGamePropValue("weapon_distant_num");
				if (weaponNum != null) {
					num = Integer.parseInt(weaponNum);
				}
				break;
		}
		return num;
	}

	public static int getNecklaceNum(int playerStatus) {
		int num = DEFAULT_NUM;
		String necklaceNum;
		switch (playerStatus) {
			case RoleSetting.PLAYER_HOTU :
				necklaceNum = MoaiCitySDK.getGamePropValue("necklace_num_hotu");
				if (necklaceNum != null) {
					num = Integer.parseInt(necklaceNum);
				}
				break;
			case RoleSetting.PLAYER_MATU :
				necklaceNum = MoaiCitySDK.getGamePropValue("necklace_num_matu");
				if (necklaceNum != null) {
					num = Integer.parseInt(necklaceNum);
				}
				break;
		}
		return num;
	}

	/**
	 * mapIndex and levelIndex index straight into the role's lock table, so they must be within
	 * its bounds. An unknown status returns null before any SDK lookup. Otherwise the result is
	 * the stored value for that level's key, or null if nothing was saved.
	 */
	public static String getLevelProgress(int playerStatus, int mapIndex,
			int levelIndex) {

		LogUtils.d(TAG, "取得關卡進度 playerStatus = %1$s, mapIndex = %2$s, levelIndex = %3$s",
				playerStatus, mapIndex, levelIndex);

		String levelProp = null;
		switch (playerStatus) {
			case RoleSetting.PLAYER_HOTU :
				levelProp = StageSetting.HOTU_LEVELS_LOCK[mapIndex][levelIndex];
				break;
			case RoleSetting.PLAYER_MATU :
				levelProp = StageSetting.MATU_LEVELS_LOCK[mapIndex][levelIndex];
				break;
			default :
				return null;
		}

		String levelProgress = MoaiCitySDK.getGamePropValue(levelProp);

		if (levelProgress != null) {
			LogUtils.d(TAG, "有關卡進度 levelProp = %1$s, levelProgress = %2$s",
					levelProp, levelProgress);
		} else {
			LogUtils.d(TAG, "沒有關卡進度 levelProp = %1$s, levelProgress = %2$s",
					levelProp, levelProgress);
		}
		return levelProgress;
	}

	public static void saveWeapon(Context context, int playerStatus,
			String equipId) {
		switch (playerStatus) {
			case RoleSetting.PLAYER_HOTU :
				MoaiCitySDK.setGameProp(context, "weapon_close_num", equipId);
				break;
			case RoleSetting.PLAYER_MATU :
				MoaiCitySDK.setGameProp(context, "weapon_distant_num", equipId);
				break;
			// An unknown status resets both roles' weapons to "0" instead of storing equipId.
			default :
				MoaiCitySDK.setGameProp(context, "weapon_close_num", String.valueOf(DEFAULT_NUM));
				MoaiCitySDK.setGameProp(context, "weapon_distant_num", String.valueOf(DEFAULT_NUM));
				break;
		}
	}

	public static void saveNecklace(Context context, int playerStatus,
			String equipId) {

		switch (playerStatus) {
			case RoleSetting.PLAYER_HOTU :
				MoaiCitySDK.setGameProp(context, "necklace_num_hotu", equipId);
				break;
			case RoleSetting.PLAYER_MATU :
				MoaiCitySDK.setGameProp(context, "necklace_num_matu", equipId);
				break;
			default :
				MoaiCitySDK.setGameProp(context, "necklace_num_hotu", String.valueOf(DEFAULT_NUM));
				MoaiCitySDK.setGameProp(context, "necklace_num_matu", String.valueOf(DEFAULT_NUM));
				break;
		}
	}

	public static void saveLevelProgress(Context context, int playerStatus,
			int mapIndex, int levelIndex) {

		// Progress is kept as the map and level index joined by a semicolon, e.g. mapIndex 1 and
		// levelIndex 4 give "1;4", the format that getHotuLevel and getMatuLevel split.
		String progress = String.format("%1$s;%2$s", mapIndex, levelIndex);

		LogUtils.d(TAG, "mapIndex = %1$s ,levelIndex = %2$s, playerStatus = %3$s",
				mapIndex, levelIndex, playerStatus);

		switch (playerStatus) {
			case RoleSetting.PLAYER_HOTU :
				// Marks the level's own lock key as "pass", then overwrites the role's
				// latest-stage record; an unknown status stores nothing.
				MoaiCitySDK.setGameProp(context,
						StageSetting.HOTU_LEVELS_LOCK[mapIndex][levelIndex],
						"pass");
				MoaiCitySDK.setGameProp(context, "stage_num_hotu", progress);
				LogUtils.d(TAG, "progress = %1$s , StageSetting.PASS = %2$s",
						progress, "pass");
				break;
			case RoleSetting.PLAYER_MATU :
				MoaiCitySDK.setGameProp(context,
						StageSetting.MATU_LEVELS_LOCK[mapIndex][levelIndex],
						"pass");
				MoaiCitySDK.setGameProp(context, "stage_num_matu", progress);
				LogUtils.d(TAG, "progress = %1$s , StageSetting.PASS =%2$s",
						progress, "pass");
				break;
			default :
				break;
		}
	}

	public static String getHotuLevel(Context context) {
		String hotuLevel = MoaiCitySDK.getGamePropValue("stage_num_hotu");
		String s;
		if (hotuLevel != null) {
			// Turns the zero-based indexes into one-based numbers for display: stored "1;4"
			// becomes stage 2, level 5 in the level_progress string. With nothing stored,
			// level_msg is shown instead.
			String[] level = hotuLevel.split(";");
			int stageNum = Integer.parseInt(level[0]) + 1;
			int levelNum = Integer.parseInt(level[1]) + 1;
			s = String.format(context.getString(R.string.level_progress), stageNum, levelNum);
		} else {
			s = context.getString(R.string.level_msg);
		}
		return s;
	}

	public static String getMatuLevel(Context context) {
		String matuLevel = MoaiCitySDK.getGamePropValue("stage_num_matu");
		String s;
		if (matuLevel != null) {
			String[] level = matuLevel.split(";");
			int stageNum = Integer.parseInt(level[0]) + 1;
			int levelNum = Integer.parseInt(level[1]) + 1;
			s = String.format(context.getString(R.string.level_progress), stageNum, levelNum);
		} else {
			s = context.getString(R.string.level_msg);
		}
		return s;
	}

	//---------------------------------------------------------
	//道具相關
	//---------------------------------------------------------

	public static int getItemCount(int itemIndex) {
		// The stored count is capped at ITEM_MAX_COUNT only in the returned value; the stored
		// property itself is left unchanged. A missing property counts as 0.
		String itemProp = ItemSetting.ITEMS[itemIndex].getItemProp();
		int count = 0;
		if (MoaiCitySDK.getGamePropValue(itemProp) != null) {
			count = Integer.parseInt(MoaiCitySDK.getGamePropValue(itemProp));
			if (count > ItemSetting.ITEM_MAX_COUNT) {
				count = ItemSetting.ITEM_MAX_COUNT;
			}
		}
		return count;
	}

	/**
	 * Returns true while the flag is missing or "false"; once hasViewEquipSystem stores "true", it
	 * returns false.
	 */
	public static boolean isFirstViewEquipSystem() {
		String first = MoaiCitySDK.getGamePropValue("system_equip_first");
		if (first == null || first.equals("false")) {
			return true;
		}
		return false;
	}

	public static void hasViewEquipSystem(Context context) {
		MoaiCitySDK.setGameProp(context, 
				"system_equip_first", "true");
	}
	
	public static boolean isFirstViewItemSystem() {
		String first = MoaiCitySDK.getGamePropValue("system_item_first");
		if (first == null || first.equals("false")) {
			return true;
		}
		return false;
	}

	public static void hasViewItemSystem(Context context) {
		MoaiCitySDK.setGameProp(context, 
				"system_item_first", "true");
	}

	/**
	 * Adds saveCount to the stored total, e.g. stored "3" plus 2 writes "5"; a missing property
	 * starts from saveCount.
	 */
	public static void saveItem(Context context, String itemName, int saveCount) {
		if (MoaiCitySDK.getGamePropValue(itemName) == null) {
			MoaiCitySDK.setGameProp(context, itemName, String.valueOf(saveCount));
		} else {
			int count = Integer.parseInt(MoaiCitySDK.getGamePropValue(itemName));
			MoaiCitySDK.setGameProp(context, itemName, String.valueOf(count + saveCount));
		}
	}
}
