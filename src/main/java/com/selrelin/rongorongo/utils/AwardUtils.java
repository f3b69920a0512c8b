/*
 * Records game achievements with MoaiCitySDK after player events. Each public method first asks
 * the SDK whether the achievement is already reached. If not, it either marks the achievement
 * reached once (login, first clear) or reads the current count and writes back count + 1. Level
 * clears are routed by player status to a per-role method, which picks the achievement key from
 * the map index. Some achievements also hand out gear or items through EquipSetting and GameUtils.
 */
package com.selrelin.rongorongo.utils;

import android.app.Activity;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.setting.EquipSetting;

public class AwardUtils {
	private final static String TAG = AwardUtils.class.getSimpleName();

	//---------------------------------------------------------
	// Achievement CloudCode
	//---------------------------------------------------------

	private final static int LEVEL1 = 0;
	/**
	 * With LEVEL1 = 0, these constants map the zero-based map index to the level1, level2 and
	 * level3 achievement keys; any other index records nothing.
	 */
	private final static int LEVEL2 = 1;
	private final static int LEVEL3 = 2;

	/**
	 * The isReach guard means the necklace at NECKLACES[0] is saved only while the login
	 * achievement is not yet reached, so later logins give nothing more.
	 */
	public static void loginSuccess(Activity act) {
		if (!MoaiCitySDK.isReach("login")) {
			MoaiCitySDK.reachAchievement(act, "login");
			EquipSetting.NECKLACES[0].save(act.getApplicationContext());
			LogUtils.d(TAG, "成就：登入會員成功，送幸運草項鍊");
		}
	}

	/**
	 * Status 0 goes to the hotu handler and 1 to the matu handler; any other status only logs. The
	 * first_clear check runs afterwards in every case, so even an unknown status marks the first
	 * win.
	 */
	public static void levelClear(Activity act, int playerStatus, int mapIndex) {
		LogUtils.d(TAG,
				"成就關卡寫入 playerStatus = %1$s, mapIndex = %2$s", playerStatus,
				mapIndex);
		switch (playerStatus) {
			case 0 :
				hotuLevelClear(act, mapIndex);
				break;
			case 1 :
				matuLevelClear(act, mapIndex);
				break;
			default :
				LogUtils.d(TAG, "成就：沒有這個角色 %1$s ", playerStatus);
		}
		// 首次得獎
		if (!MoaiCitySDK.isReach("first_clear")) {
			MoaiCitySDK.reachAchievement(act, "first_clear");
			LogUtils.d(TAG, "成就：首次獲勝");
		}
	}

	private static void hotuLevelClear(Activity act, int mapIndex) {
		LogUtils.d(TAG, "成就：霍圖人 關卡 %1$s 過關", mapIndex);
		switch (mapIndex) {
			case LEVEL1 :
				if (!MoaiCitySDK.isReach("level1_pass_hotu")) {
					// Raises the count by one, e.g. a stored count of 2 is written back as 3; the
					// SDK count is cast to int before adding.
					MoaiCitySDK.setUserAchievement(act, "level1_pass_hotu",
							(int)MoaiCitySDK.getAchievementReachCount("level1_pass_hotu") + 1);
				}
				break;
			case LEVEL2 :
				if (!MoaiCitySDK.isReach("level2_pass_hotu")) {
					MoaiCitySDK.setUserAchievement(act, "level2_pass_hotu",
							(int)MoaiCitySDK.getAchievementReachCount("level2_pass_hotu") + 1);
				}
				break;
			case LEVEL3 :
				if (!MoaiCitySDK.isReach("level3_pass_hotu")) {
					MoaiCitySDK.setUserAchievement(act, "level3_pass_hotu",
							(int)MoaiCitySDK.getAchievementReachCount("level3_pass_hotu") + 1);
				}
				break;
			default :
				break;
		}

	}

	private static void matuLevelClear(Activity act, int mapIndex) {
		LogUtils.d(TAG, "成就：瑪圖人 關卡 %1$s 過關", mapIndex);
		switch (mapIndex) {
			case LEVEL1 :
				if (!MoaiCitySDK.isReach("level1_pass_matu")) {
					MoaiCitySDK.setUserAchievement(act, "level1_pass_matu",
							(int)MoaiCitySDK.getAchievementReachCount("level1_pass_matu") + 1);
				}
				break;
			case LEVEL2 :
				if (!MoaiCitySDK.isReach("level2_pass_matu")) {
					MoaiCitySDK.setUserAchievement(act, "level2_pass_matu",
							(int)MoaiCitySDK.getAchievementReachCount("level2_pass_matu") + 1);
				}
				break;
			case LEVEL3 :
				if (!MoaiCitySDK.isReach("level3_pass_matu")) {
					MoaiCitySDK.setUserAchievement(act, "level3_pass_matu",
							(int)MoaiCitySDK.getAchievementReachCount("level3_pass_matu") + 1);
				}
				break;
			default :
				break;
		}

	}

	//---------------------------------------------------------
	// Time count
	//---------------------------------------------------------

	public static void getItemSuccess(Activity act) {
		if (!MoaiCitySDK.isReach("get_item_success")) {
			int count = (int)MoaiCitySDK.getAchievementReachCount("get_item_success");
			MoaiCitySDK.setUserAchievement(act, "get_item_success", count + 1);
			LogUtils.d(TAG, "成就：取得戰利品，成功  %1$s ", count + 1);
		}
	}

	public static void getItemFailed(Activity act) {
		if (!MoaiCitySDK.isReach("get_item_failed")) {
			int count = (int)MoaiCitySDK.getAchievementReachCount("get_item_failed");
			MoaiCitySDK.setUserAchievement(act, "get_item_failed", count + 1);
			LogUtils.d(TAG, "成就：取得戰利品，失敗  %1$s ", count + 1);
		}
	}

	public static void makeItemSuccess(Activity act) {
		if (!MoaiCitySDK.isReach("make_item_success")) {
			int count = (int)MoaiCitySDK.getAchievementReachCount("make_item_success");
			MoaiCitySDK.setUserAchievement(act, "make_item_success", count + 1);
			LogUtils.d(TAG, "成就：製作道具，成功  %1$s ", count + 1);
		}
	}

	public static void makeItemFailed(Activity act) {
		if (!MoaiCitySDK.isReach("make_item_failed")) {
			int count = (int)MoaiCitySDK.getAchievementReachCount("make_item_failed");
			MoaiCitySDK.setUserAchievement(act, "make_item_failed", count + 1);
			LogUtils.d(TAG, "成就：製作道具，失敗  %1$s ", count + 1);
		}
	}

	/**
	 * Counts deaths like the counters above. When the new count reaches 50 (for example, 49 stored
	 * and written back as 50), one item_stoneax_lib is added to the player's stored items through
	 * GameUtils.saveItem.
	 */
	public static void deadMan50Times(Activity act) {
		if (!MoaiCitySDK.isReach("dead_man")) {
			int count = (int)MoaiCitySDK.getAchievementReachCount("dead_man");
			MoaiCitySDK.setUserAchievement(act, "dead_man", count + 1);
			LogUtils.d(TAG, "成就：亡命之徒，死亡  %1$s 次", count + 1);
			if (count + 1 >= 50) {
				GameUtils.saveItem(act.getApplicationContext(),
						"item_stoneax_lib", 1);
			}
		}
	}

}
