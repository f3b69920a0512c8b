/*
 * Tracks how far each user has come on each achievement in one static map keyed by user key and
 * achievement code. setUserAchievement records progress and, once the helper's require count is
 * met, stamps the reach time and pays points through UserPointPool; each change marks the record
 * dirty and saves the whole map. Sync sends the current user's new or dirty records and then
 * merges the server's list by update time. restore reloads the saved list, and
 * updateDefaultUserLog moves guest records to the user who has logged in.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;
import com.selrelin.moaicitysdk.vo.UserAchievementVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each user's progress on the game's achievements. An achievement is reached when its count comes
 * to the require count; reaching it pays its points once.
 */
public class UserAchievementPool implements SyncableIntf<SyncRequestVO, SyncResponseVO> {

	private static final String TAG = UserAchievementPool.class.getSimpleName();

	private static final String JSON_PERSISTENCE_FILENAME = "data_ua.dat";

	/**
	 * Key = UserKey_AchievementCode
	 */
	private static final Map<String, UserAchievementVO> USER_ACHIEVEMENT_MAP = new HashMap<String, UserAchievementVO>();

	private static final UserAchievementPool SELF = new UserAchievementPool();

	private UserAchievementPool() {
	}

	public static UserAchievementPool getInstance() {
		return SELF;
	}

	private static String getUniqueKey(String achievementCode) {
		return getUniqueKey(MoaiCitySdkUtils.getUser().getUserKey(), achievementCode);
	}

	/**
	 * A blank user key leaves just "_" plus the code: user u1 with code A5 gives "u1_A5", and a
	 * guest gives "_A5".
	 */
	private static String getUniqueKey(String userKey, String achievementCode) {
		StringBuilder key = new StringBuilder();
		if (!TextUtils.isEmpty(userKey)) {
			key.append(userKey);
		}
		key.append("_").append(achievementCode);
		return key.toString();
	}

	/**
	 * A logged-in user owns records with the same user key; a guest owns only records whose user
	 * key is null, not ones where it is empty.
	 */
	private static boolean isCurrentUserOwn(UserAchievementVO uaVo) {
		ExtUserVO uVo = MoaiCitySdkUtils.getUser();
		if (uVo.isLogin()) {
			return uVo.getUserKey().equals(uaVo.getUserKey());
		}
		return uaVo.getUserKey() == null;
	}

	/**
	 * The current user's progress on the achievement, null before any.
	 */
	public static synchronized UserAchievementVO getUserAchievement(String achievementCode) {
		return USER_ACHIEVEMENT_MAP.get(getUniqueKey(achievementCode));
	}

	public static boolean isReach(String achievementCode) {
		UserAchievementVO uaVo = getUserAchievement(achievementCode);
		return uaVo != null && uaVo.isReach();
	}

	public static long getReachCount(String achievementCode) {
		UserAchievementVO uaVo = getUserAchievement(achievementCode);
		return uaVo == null ? 0 : uaVo.getReachCount();
	}

	/**
	 * The current user's reached achievements.
	 */
	public static synchronized List<UserAchievementVO> getReachAchievements() {
		List<UserAchievementVO> result = new ArrayList<UserAchievementVO>();
		Collection<UserAchievementVO> items = USER_ACHIEVEMENT_MAP.values();
		for (UserAchievementVO uaVo : items) {
			if (isCurrentUserOwn(uaVo) && uaVo.isReach()) {
				result.add(uaVo);
			}
		}
		return result;
	}

	/**
	 * Stores the current user's count; at the require count the achievement is reached and its
	 * points are paid. A reached achievement stays as it is.
	 * 
	 * @return true when the achievement is reached by this call
	 */
	public static synchronized boolean setUserAchievement(Context context, String achievementCode, long count) {
		ExtAchievementVO aVo = MoaiCitySdkUtils.getHelper().getAchievement(achievementCode);
		if (aVo == null) {
			LogUtils.e(TAG, "AchievementCode is not valid: %1$s", achievementCode);
			return false;
		}

		String key = getUniqueKey(achievementCode);
		UserAchievementVO uaVo = USER_ACHIEVEMENT_MAP.get(key);
		// A first call creates the record; the user key is set only for a logged-in user, so a
		// guest's record keeps a null key and counts as the guest's in isCurrentUserOwn.
		if (uaVo == null) {
			uaVo = new UserAchievementVO();
			uaVo.setAchievementCode(achievementCode);
			uaVo.setGameKey(aVo.getGameKey());
			if (MoaiCitySdkUtils.getUser().isLogin()) {
				uaVo.setUserKey(MoaiCitySdkUtils.getUser().getUserKey());
			}
			USER_ACHIEVEMENT_MAP.put(key, uaVo);
		} else if (uaVo.isReach()) {
			// Once an achievement is reached, later calls neither change the count nor pay points
			// again.
			LogUtils.d(TAG, "Achievement reached before: %1$s", achievementCode);
			return false;
		}

		long now = System.currentTimeMillis();
		uaVo.setReachCount(count);
		uaVo.setUpdateTime(now);
		// "01" marks the record dirty so the next beforeSync sends it; records merged from the
		// server get "00".
		uaVo.setIsDirty("01");

		// With a require count of 10, count 9 only stores progress and returns false, while 10 or
		// 12 stamps the reach time, pays the points and returns true.
		boolean isReach = count >= aVo.getRequireCount();
		if (isReach) {
			uaVo.setReachTime(now);
			UserPointPool.addPointForAchievement(context, achievementCode, now);
		}
		LogUtils.d(TAG, "Achievement: %1$s, Count: %2$s/%3$s, Reach: %4$s", achievementCode, count,
				aVo.getRequireCount(), isReach);

		save(context);
		return isReach;
	}

	@Override
	public synchronized void beforeSync(Context context, SyncRequestVO vo) {
		List<UserAchievementVO> result = new ArrayList<UserAchievementVO>();
		Collection<UserAchievementVO> items = USER_ACHIEVEMENT_MAP.values();
		for (UserAchievementVO uaVo : items) {
			// Sends the current user's records that the server has not keyed yet (empty user
			// achievement key) or that are not clean ("00").
			if (isCurrentUserOwn(uaVo)
					&& (TextUtils.isEmpty(uaVo.getUserAchievementKey()) || !"00".equals(uaVo.getIsDirty()))) {
				result.add(uaVo);
			}
		}
		vo.setUserAchievementList(result);
	}

	@Override
	public synchronized void afterSync(Context context, SyncResponseVO vo) {
		updateUserAchievements(context, vo.getUserAchievementList());
	}

	/**
	 * Merges by user and achievement; the server's record wins unless the local one is newer.
	 */
	private static synchronized void updateUserAchievements(Context context, List<UserAchievementVO> itemList) {
		if (itemList == null || itemList.isEmpty()) {
			return;
		}
		for (UserAchievementVO uaVo : itemList) {
			// The key comes from the server record's own user key, so records for other users are
			// stored too.
			String key = getUniqueKey(uaVo.getUserKey(), uaVo.getAchievementCode());
			UserAchievementVO foundVo = USER_ACHIEVEMENT_MAP.get(key);
			if (foundVo == null) {
				// New records from the server are stored clean so they are not sent back.
				uaVo.setIsDirty("00");
				USER_ACHIEVEMENT_MAP.put(key, uaVo);
			} else if (foundVo.getUpdateTime() <= uaVo.getUpdateTime()) {
				// Only when the local record is not newer (ties included) does the server's record
				// overwrite it and come in clean; a newer local edit stays dirty for the next
				// sync.
				uaVo.setIsDirty("00");
				foundVo.copy(uaVo);
			}
		}
		save(context);
	}

	@Override
	public synchronized void restore(Context context) {
		try {
			USER_ACHIEVEMENT_MAP.clear();
			JSONArray jsonArray = MoaiCitySdkUtils.readJSONArray(context, JSON_PERSISTENCE_FILENAME);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject != null) {
					UserAchievementVO uaVo = new UserAchievementVO();
					uaVo.fromJSON(jsonObject);
					// The map key is rebuilt from each record's own user key, so guest and
					// per-user records land under the keys the lookups use.
					USER_ACHIEVEMENT_MAP.put(getUniqueKey(uaVo.getUserKey(), uaVo.getAchievementCode()), uaVo);
				}
			}
			LogUtils.d(TAG, "Load %1$s user achievements from file", USER_ACHIEVEMENT_MAP.size());
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}
	}

	/**
	 * MoaiCityService writes the file (action PERSISTENCE).
	 */
	private static synchronized void save(Context context) {
		// An empty map is never written, so the last saved file stays as it is.
		if (USER_ACHIEVEMENT_MAP.isEmpty()) {
			return;
		}
		try {
			JSONArray jsonArray = new JSONArray();
			Collection<UserAchievementVO> items = USER_ACHIEVEMENT_MAP.values();
			for (UserAchievementVO uaVo : items) {
				jsonArray.put(uaVo.toJSON());
			}

			MoaiCitySdkUtils.persist(context, jsonArray.toString(), JSON_PERSISTENCE_FILENAME);
		} catch (Exception e) {
			LogUtils.e(TAG, "Save user achievements exception", e);
		}
	}

	/**
	 * Gives the progress made as guest to the user who logs in.
	 */
	@Override
	public synchronized void updateDefaultUserLog(Context context) {
		ExtUserVO uVo = MoaiCitySdkUtils.getUser();
		if (!uVo.isLogin()) {
			LogUtils.w(TAG, "User doesn't login, cannot update user achievements");
			return;
		}

		// The map is rebuilt from a snapshot because each guest record changes its key once it
		// takes the user's key.
		List<UserAchievementVO> allList = new ArrayList<UserAchievementVO>(USER_ACHIEVEMENT_MAP.values());
		USER_ACHIEVEMENT_MAP.clear();
		for (UserAchievementVO uaVo : allList) {
			if (TextUtils.isEmpty(uaVo.getUserKey())) {
				uaVo.setUserKey(uVo.getUserKey());
			}
			String key = getUniqueKey(uaVo.getUserKey(), uaVo.getAchievementCode());
			UserAchievementVO foundVo = USER_ACHIEVEMENT_MAP.get(key);
			// When the user already has a record for the same achievement, a reached record beats
			// an unreached one; between two reached or two unreached records the later update time
			// wins, and on a tie the record already in the map is kept.
			if (foundVo != null && (foundVo.isReach() && !uaVo.isReach()
					|| foundVo.isReach() == uaVo.isReach() && foundVo.getUpdateTime() >= uaVo.getUpdateTime())) {
				continue;
			}
			USER_ACHIEVEMENT_MAP.put(key, uaVo);
		}
		save(context);
	}

	public static synchronized void print() {
		int idx = 0;
		Collection<UserAchievementVO> items = USER_ACHIEVEMENT_MAP.values();
		for (UserAchievementVO uaVo : items) {
			if (isCurrentUserOwn(uaVo)) {
				LogUtils.d(TAG, "%1$s. %2$s", ++idx, uaVo.toString());
			}
		}
		// The count covers every user's records, not just the ones printed above.
		LogUtils.d(TAG, "UserAchievementPool Count: %1$s", USER_ACHIEVEMENT_MAP.size());
	}
}
