/*
 * Holds the fixed table of missions for three stages: twelve, ten and ten Level objects grouped
 * into the two-dimensional LEVELS array, plus matching two-dimensional arrays of resource names
 * for lock and win voice lines for each of two players. The Level objects are built when the class
 * loads, each with a name, two boolean flags, a map view id, an extra int and the stage's kill
 * target. init later gives each one its image, folder and music names, using a Context. unlockAll
 * and clearAll both walk LEVELS by [stage][mission] index: the first clears the lock for both
 * players and marks each level paid, and the second calls save on each level, but only in a
 * debuggable build. All name arrays share the 12/10/10 shape of LEVELS, so the same pair of
 * indices picks the same mission in each.
 */
package com.selrelin.rongorongo.setting;

import android.app.Activity;
import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.level.Level;

/**
 * Every field and method shown is static, so the Level objects here are one shared set for the
 * whole process.
 */
public class StageSetting {

	/**
	 * Log tag used by unlockAll, taken from the class's simple name.
	 */
	private static final String TAG = StageSetting.class.getSimpleName();

	/**
	 * 每一關要殺的怪
	 */
	public static final int LEVEL1_KILL_COUNT = 10;
	/**
	 * Each stage's target is 10 higher than the one before: 10, then 20, then 30.
	 */
	public static final int LEVEL2_KILL_COUNT = 20;
	/**
	 * Passed as the last constructor argument of every Mission 3-x Level, including 3-10.
	 */
	public static final int LEVEL3_KILL_COUNT = 30;

	/**
	 * 過關需要資料
	 */
	public static final int KILL_COUNT = 1;

	public static final int MONEY = 20;

	public static final int ITEM_PERCENT = 1;

	public static final String PASS = "pass";

	/**
	 * 關卡旗子
	 */
	public static final int LEVEL_LOCK = R.drawable.flag_l;
	/**
	 * Four distinct drawable ids, one image for each flag state a level can show.
	 */
	public static final int LEVEL_PASS = R.drawable.flag_p;
	public static final int LEVEL_OPEN = R.drawable.flag_o;
	public static final int LEVEL_NEXT = R.drawable.flag_f;

	/**
	 * Level 1
	 */
	private static final Level LEVEL_1_1 = new Level("Mission 1-1", false,
			false, R.id.map_1_1, 0, LEVEL1_KILL_COUNT);
	/**
	 * Every stage 1 mission passes false for both flags and 0 for the fifth argument, and differs
	 * only in its name and map view id.
	 */
	private static final Level LEVEL_1_2 = new Level("Mission 1-2", false,
			false, R.id.map_1_2, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_3 = new Level("Mission 1-3", false,
			false, R.id.map_1_3, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_4 = new Level("Mission 1-4", false,
			false, R.id.map_1_4, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_5 = new Level("Mission 1-5", false,
			false, R.id.map_1_5, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_6 = new Level("Mission 1-6", false,
			false, R.id.map_1_6, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_7 = new Level("Mission 1-7", false,
			false, R.id.map_1_7, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_8 = new Level("Mission 1-8", false,
			false, R.id.map_1_8, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_9 = new Level("Mission 1-9", false,
			false, R.id.map_1_9, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_10 = new Level("Mission 1-10", false,
			false, R.id.map_1_10, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_11 = new Level("Mission 1-11", false,
			false, R.id.map_1_11, 0, LEVEL1_KILL_COUNT);
	private static final Level LEVEL_1_12 = new Level("Mission 1-12", false,
			false, R.id.map_1_12, 0, LEVEL1_KILL_COUNT);

	/**
	 * Position in this array is the mission index s used by unlockAll and clearAll, so Mission 1-1
	 * is s = 0 and Mission 1-12 is s = 11.
	 */
	private static final Level[] LEVEL1 = new Level[] { LEVEL_1_1, LEVEL_1_2,
			LEVEL_1_3, LEVEL_1_4, LEVEL_1_5, LEVEL_1_6, LEVEL_1_7, LEVEL_1_8,
			LEVEL_1_9, LEVEL_1_10, LEVEL_1_11, LEVEL_1_12 };

	/**
	 * Level 2
	 */
	private static final Level LEVEL_2_1 = new Level("Mission 2-1", false,
			true, R.id.map_2_1, 0, LEVEL2_KILL_COUNT);
	/**
	 * From Mission 2-2 on, both boolean flags are true; only 2-1 passes false for the first one,
	 * the same pattern stage 3 uses.
	 */
	private static final Level LEVEL_2_2 = new Level("Mission 2-2", true, true,
			R.id.map_2_2, 0, LEVEL2_KILL_COUNT);
	private static final Level LEVEL_2_3 = new Level("Mission 2-3", true, true,
			R.id.map_2_3, 0, LEVEL2_KILL_COUNT);
	private static final Level LEVEL_2_4 = new Level("Mission 2-4", true, true,
			R.id.map_2_4, 0, LEVEL2_KILL_COUNT);
	private static final Level LEVEL_2_5 = new Level("Mission 2-5", true, true,
			R.id.map_2_5, 0, LEVEL2_KILL_COUNT);
	private static final Level LEVEL_2_6 = new Level("Mission 2-6", true, true,
			R.id.map_2_6, 0, LEVEL2_KILL_COUNT);
	private static final Level LEVEL_2_7 = new Level("Mission 2-7", true, true,
			R.id.map_2_7, 0, LEVEL2_KILL_COUNT);
	private static final Level LEVEL_2_8 = new Level("Mission 2-8", true, true,
			R.id.map_2_8, 0, LEVEL2_KILL_COUNT);
	private static final Level LEVEL_2_9 = new Level("Mission 2-9", true, true,
			R.id.map_2_9, 0, LEVEL2_KILL_COUNT);
	private static final Level LEVEL_2_10 = new Level("Mission 2-10", true,
			true, R.id.map_2_10, 0, LEVEL2_KILL_COUNT);

	/**
	 * Row index 1 of LEVELS, with ten entries.
	 */
	private static final Level[] LEVEL2 = new Level[] { LEVEL_2_1, LEVEL_2_2,
			LEVEL_2_3, LEVEL_2_4, LEVEL_2_5, LEVEL_2_6, LEVEL_2_7, LEVEL_2_8,
			LEVEL_2_9, LEVEL_2_10 };

	/**
	 * Level 3
	 */
	private static final Level LEVEL_3_1 = new Level("Mission 3-1", false,
			true, R.id.map_3_1, 0, LEVEL3_KILL_COUNT);
	private static final Level LEVEL_3_2 = new Level("Mission 3-2", true, true,
			R.id.map_3_2, 0, LEVEL3_KILL_COUNT);
	private static final Level LEVEL_3_3 = new Level("Mission 3-3", true, true,
			R.id.map_3_3, 0, LEVEL3_KILL_COUNT);
	private static final Level LEVEL_3_4 = new Level("Mission 3-4", true, true,
			R.id.map_3_4, 0, LEVEL3_KILL_COUNT);
	private static final Level LEVEL_3_5 = new Level("Mission 3-5", true, true,
			R.id.map_3_5, 0, LEVEL3_KILL_COUNT);
	private static final Level LEVEL_3_6 = new Level("Mission 3-6", true, true,
			R.id.map_3_6, 0, LEVEL3_KILL_COUNT);
	private static final Level LEVEL_3_7 = new Level("Mission 3-7", true, true,
			R.id.map_3_7, 0, LEVEL3_KILL_COUNT);
	private static final Level LEVEL_3_8 = new Level("Mission 3-8", true, true,
			R.id.map_3_8, 0, LEVEL3_KILL_COUNT);
	private static final Level LEVEL_3_9 = new Level("Mission 3-9", true, true,
			R.id.map_3_9, 0, LEVEL3_KILL_COUNT);
	/**
	 * Mission 3-10 is the only level here whose fifth argument is 1 rather than 0.
	 */
	private static final Level LEVEL_3_10 = new Level("Mission 3-10", true,
			true, R.id.map_3_10, 1, LEVEL3_KILL_COUNT);

	/**
	 * Row index 2 of LEVELS; it is the last row, so LEVELS.length is 3.
	 */
	private static final Level[] LEVEL3 = new Level[] { LEVEL_3_1, LEVEL_3_2,
			LEVEL_3_3, LEVEL_3_4, LEVEL_3_5, LEVEL_3_6, LEVEL_3_7, LEVEL_3_8,
			LEVEL_3_9, LEVEL_3_10 };

	/**
	 * 等級List
	 */
	public static final Level LEVELS[][] = new Level[][] { LEVEL1, LEVEL2,
			LEVEL3 };

	/**
	 * 鎖住音檔
	 */
	private static final String[] HOTU_LEVEL1_LOCK = new String[] {
			"level_1_01_hotu", "level_1_02_hotu", "level_1_03_hotu",
			"level_1_04_hotu", "level_1_05_hotu", "level_1_06_hotu",
			"level_1_07_hotu", "level_1_08_hotu", "level_1_09_hotu",
			"level_1_10_hotu", "level_1_11_hotu", "level_1_12_hotu" };

	/**
	 * Ten names ending in _hotu, so index s lines up with the ten missions in LEVEL2.
	 */
	private static final String[] HOTU_LEVEL2_LOCK = new String[] {
			"level_2_01_hotu", "level_2_02_hotu", "level_2_03_hotu",
			"level_2_04_hotu", "level_2_05_hotu", "level_2_06_hotu",
			"level_2_07_hotu", "level_2_08_hotu", "level_2_09_hotu",
			"level_2_10_hotu" };

	private static final String[] HOTU_LEVEL3_LOCK = new String[] {
			"level_3_01_hotu", "level_3_02_hotu", "level_3_03_hotu",
			"level_3_04_hotu", "level_3_05_hotu", "level_3_06_hotu",
			"level_3_07_hotu", "level_3_08_hotu", "level_3_09_hotu",
			"level_3_10_hotu" };

	/**
	 * Indexed [stage][mission] in the same order as LEVELS, so HOTU_LEVELS_LOCK[1][2] is
	 * "level_2_03_hotu" for Mission 2-3. The names use two-digit, one-based mission numbers, while
	 * the indices are zero-based.
	 */
	public static final String[][] HOTU_LEVELS_LOCK = new String[][] {

	HOTU_LEVEL1_LOCK, HOTU_LEVEL2_LOCK, HOTU_LEVEL3_LOCK };

	private static final String[] MATU_LEVEL1_LOCK = new String[] {
			"level_1_01_matu", "level_1_02_matu", "level_1_03_matu",
			"level_1_04_matu", "level_1_05_matu", "level_1_06_matu",
			"level_1_07_matu", "level_1_08_matu", "level_1_09_matu",
			"level_1_10_matu", "level_1_11_matu", "level_1_12_matu" };

	private static final String[] MATU_LEVEL2_LOCK = new String[] {
			"level_2_01_matu", "level_2_02_matu", "level_2_03_matu",
			"level_2_04_matu", "level_2_05_matu", "level_2_06_matu",
			"level_2_07_matu", "level_2_08_matu", "level_2_09_matu",
			"level_2_10_matu" };

	private static final String[] MATU_LEVEL3_LOCK = new String[] {
			"level_3_01_matu", "level_3_02_matu", "level_3_03_matu",
			"level_3_04_matu", "level_3_05_matu", "level_3_06_matu",
			"level_3_07_matu", "level_3_08_matu", "level_3_09_matu",
			"level_3_10_matu" };

	/**
	 * Same 12/10/10 shape as the hotu table, with names ending in _matu instead.
	 */
	public static final String[][] MATU_LEVELS_LOCK = new String[][] {

	MATU_LEVEL1_LOCK, MATU_LEVEL2_LOCK, MATU_LEVEL3_LOCK };

	/**
	 * 過關發言
	 */
	private static final String[] HOTU_LEVEL1_MONEY = new String[] {
			"win_1_01_hotu", "win_1_02_hotu", "win_1_03_hotu",
			"win_1_04_hotu", "win_1_05_hotu", "win_1_06_hotu",
			"win_1_07_hotu", "win_1_08_hotu", "win_1_09_hotu",
			"win_1_10_hotu", "win_1_11_hotu", "win_1_12_hotu" };

	private static final String[] HOTU_LEVEL2_MONEY = new String[] {
			"win_2_01_hotu", "win_2_02_hotu", "win_2_03_hotu",
			"win_2_04_hotu", "win_2_05_hotu", "win_2_06_hotu",
			"win_2_07_hotu", "win_2_08_hotu", "win_2_09_hotu",
			"win_2_10_hotu" };

	private static final String[] HOTU_LEVEL3_MONEY = new String[] {
			"win_3_01_hotu", "win_3_02_hotu", "win_3_03_hotu",
			"win_3_04_hotu", "win_3_05_hotu", "win_3_06_hotu",
			"win_3_07_hotu", "win_3_08_hotu", "win_3_09_hotu",
			"win_3_10_hotu" };

	/**
	 * Win-line names follow the lock table's layout with a win_ prefix, so
	 * HOTU_LEVELS_MONEY[0][11] is "win_1_12_hotu" for Mission 1-12.
	 */
	public static final String[][] HOTU_LEVELS_MONEY = new String[][] {

	HOTU_LEVEL1_MONEY, HOTU_LEVEL2_MONEY, HOTU_LEVEL3_MONEY };

	private static final String[] MATU_LEVEL1_MONEY = new String[] {
			"win_1_01_matu", "win_1_02_matu", "win_1_03_matu",
			"win_1_04_matu", "win_1_05_matu", "win_1_06_matu",
			"win_1_07_matu", "win_1_08_matu", "win_1_09_matu",
			"win_1_10_matu", "win_1_11_matu", "win_1_12_matu" };

	private static final String[] MATU_LEVEL2_MONEY = new String[] {
			"win_2_01_matu", "win_2_02_matu", "win_2_03_matu",
			"win_2_04_matu", "win_2_05_matu", "win_2_06_matu",
			"win_2_07_matu", "win_2_08_matu", "win_2_09_matu",
			"win_2_10_matu" };

	private static final String[] MATU_LEVEL3_MONEY = new String[] {
			"win_3_01_matu", "win_3_02_matu", "win_3_03_matu",
			"win_3_04_matu", "win_3_05_matu", "win_3_06_matu",
			"win_3_07_matu", "win_3_08_matu", "win_3_09_matu",
			"win_3_10_matu" };

	/**
	 * Any mission added to LEVELS needs a name added at the same position here and in the other
	 * three name tables, or lookups by the same indices would fall out of step.
	 */
	public static final String[][] MATU_LEVELS_MONEY = new String[][] {

	MATU_LEVEL1_MONEY, MATU_LEVEL2_MONEY, MATU_LEVEL3_MONEY };

	/**
	 * 初始化資料
	 */
	public static void init(Context context) {
		/**
		 * 初始化LEVEL1
		 */
		LEVEL_1_1.init(context, "bg_01.jpg", "mid_01.jpg", null,
				"star_01.png", "road", "1_1/", "level1_bg.mp3");
		// Missions 1-1 to 1-3 share the same background, middle and star images; the sixth
		// argument is the mission's own folder name, ending in a slash.
		LEVEL_1_2.init(context, "bg_01.jpg", "mid_01.jpg", null,
				"star_01.png", "road", "1_2/", "level1_bg.mp3");
		LEVEL_1_3.init(context, "bg_01.jpg", "mid_01.jpg", null,
				"star_01.png", "road", "1_3/", "level1_bg.mp3");
		LEVEL_1_4.init(context, "bg_01.jpg", "mid_02.png", null,
				"star_01.png", "road", "1_4/", "level1_bg.mp3");
		LEVEL_1_5.init(context, "bg_01.jpg", "mid_02.png", null,
				"star_02.png", "road", "1_5/", "level1_bg.mp3");
		LEVEL_1_6.init(context, "bg_01.jpg", "mid_02.png", null,
				"star_02.png", "road", "1_6/", "level1_bg.mp3");
		// Backgrounds change in groups: bg_01 for 1-1 to 1-6, bg_02 for 1-7 to 1-9 and bg_03 for
		// 1-10 to 1-12.
		LEVEL_1_7.init(context, "bg_02.jpg", "mid_03.jpg", null,
				"star_03.png", "road", "1_7/", "level1_bg.mp3");
		LEVEL_1_8.init(context, "bg_02.jpg", "mid_04.jpg", null,
				"star_04.png", "road", "1_8/", "level1_bg.mp3");
		LEVEL_1_9.init(context, "bg_02.jpg", "mid_04.jpg", null,
				"star_04.png", "road", "1_9/", "level1_bg.mp3");
		LEVEL_1_10.init(context, "bg_03.jpg", "mid_04.jpg", null,
				"star_04.png", "road", "1_10/", "level1_bg.mp3");
		LEVEL_1_11.init(context, "bg_03.jpg", "mid_06.png", null,
				"star_05.png", "road", "1_11/", "level1_bg.mp3");
		// Every stage 1 call passes null as the fourth argument and level1_bg.mp3 as the last, so
		// the whole stage shares one music file.
		LEVEL_1_12.init(context, "bg_03.jpg", "mid_06.png", null,
				"star_05.png", "road", "1_12/", "level1_bg.mp3");

		/**
		 * 初始化LEVEL2
		 */
		LEVEL_2_1.init(context, "bg_01.jpg", "mid_01.png", null,
				"star_01.png", "road", "2_1/", "level2_bg.mp3");
		// In stage 2 each mission gets its own numbered middle and star image, so 2-5 uses
		// mid_05.png and star_05.png.
		LEVEL_2_2.init(context, "bg_01.jpg", "mid_02.png", null,
				"star_02.png", "road", "2_2/", "level2_bg.mp3");
		LEVEL_2_3.init(context, "bg_01.jpg", "mid_03.png", null,
				"star_03.png", "road", "2_3/", "level2_bg.mp3");
		LEVEL_2_4.init(context, "bg_02.jpg", "mid_04.png", null,
				"star_04.png", "road", "2_4/", "level2_bg.mp3");
		LEVEL_2_5.init(context, "bg_02.jpg", "mid_05.png", null,
				"star_05.png", "road", "2_5/", "level2_bg.mp3");
		LEVEL_2_6.init(context, "bg_02.jpg", "mid_06.png", null,
				"star_06.png", "road", "2_6/", "level2_bg.mp3");
		LEVEL_2_7.init(context, "bg_02.jpg", "mid_07.png", null,
				"star_07.png", "road", "2_7/", "level2_bg.mp3");
		LEVEL_2_8.init(context, "bg_03.jpg", "mid_08.png", null,
				"star_08.png", "road", "2_8/", "level2_bg.mp3");
		LEVEL_2_9.init(context, "bg_03.jpg", "mid_09.png", null,
				"star_09.png", "road", "2_9/", "level2_bg.mp3");
		LEVEL_2_10.init(context, "bg_03.jpg", "mid_10.png", null,
				"star_10.png", "road", "2_10/", "level2_bg.mp3");

		/**
		 * 初始化LEVEL3
		 */
		LEVEL_3_1.init(context, "bg_01.jpg", "mid_01.png", null,
				"star_01.png", "road", "3_1/", "level3_bg.mp3");
		// Stage 3 numbers its middle images by mission but reuses star images in runs: star_01 for
		// 3-1 to 3-3, star_02 for 3-4 to 3-6, star_03 for 3-7 to 3-9 and star_04 for 3-10.
		LEVEL_3_2.init(context, "bg_01.jpg", "mid_02.png", null,
				"star_01.png", "road", "3_2/", "level3_bg.mp3");
		LEVEL_3_3.init(context, "bg_01.jpg", "mid_03.png", null,
				"star_01.png", "road", "3_3/", "level3_bg.mp3");
		LEVEL_3_4.init(context, "bg_01.jpg", "mid_04.png", null,
				"star_02.png", "road", "3_4/", "level3_bg.mp3");
		LEVEL_3_5.init(context, "bg_02.jpg", "mid_05.png", null,
				"star_02.png", "road", "3_5/", "level3_bg.mp3");
		LEVEL_3_6.init(context, "bg_02.jpg", "mid_06.png", null,
				"star_02.png", "road", "3_6/", "level3_bg.mp3");
		LEVEL_3_7.init(context, "bg_02.jpg", "mid_07.png", null,
				"star_03.png", "road", "3_7/", "level3_bg.mp3");
		LEVEL_3_8.init(context, "bg_02.jpg", "mid_08.png", null,
				"star_03.png", "road", "3_8/", "level3_bg.mp3");
		LEVEL_3_9.init(context, "bg_03.jpg", "mid_09.png", null,
				"star_03.png", "road", "3_9/", "level3_bg.mp3");
		// This method names each Level field directly instead of looping, so a new mission needs
		// its own init call added here.
		LEVEL_3_10.init(context, "bg_03.jpg", "mid_10.png", null,
				"star_04.png", "road", "3_10/", "level3_bg.mp3");
	}

	/**
	 * 解鎖所有關卡
	 */
	public static void unlockAll(Context context) {
		// Walks all 32 levels (12 + 10 + 10) stage by stage, in the order they appear in LEVELS.
		for (int i = 0; i < LEVELS.length; i++) {
			for (int s = 0; s < LEVELS[i].length; s++) {
				// Logs one-based numbers through the positional %1$s and %2$s placeholders, so the
				// first level logs "1 - 1" while its indices are i = 0, s = 0.
				LogUtils.d(TAG, "%1$s - %2$s 解鎖購買", i + 1, s + 1);
				// Passes false once for each of the two player constants, so the change covers
				// both players and not just the current one.
				LEVELS[i][s].setLock(RoleSetting.PLAYER_HOTU, false);
				LEVELS[i][s].setLock(RoleSetting.PLAYER_MATU, false);
				// setPaid takes no player argument, so one call per Level covers both players.
				LEVELS[i][s].setPaid();
			}
		}
	}

	/**
	 * Debug模式，清除所有過關
	 */
	public static void clearAll(Activity act, int playerStauts) {
		// The whole walk is skipped unless the activity's base Context reports a debuggable build,
		// so in other builds this method does nothing.
		if (SysUtils.isDebuggable(act.getBaseContext())) {
			for (int i = 0; i < LEVELS.length; i++) {
				for (int s = 0; s < LEVELS[i].length; s++) {
					// Passes the zero-based stage and mission indices with the given player
					// status; for example, Mission 2-3 gets i = 1 and s = 2. Each call passes only
					// the one status it was given, so covering both players takes one call per
					// status.
					LEVELS[i][s].save(act, playerStauts, i, s);
				}
			}
		}
	}
}
