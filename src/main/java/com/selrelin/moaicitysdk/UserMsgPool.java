/*
 * Keeps the news sent by the server in memory by message key, merges each sync response into that
 * map while keeping the read times recorded on this device, and rewrites the whole map to a JSON
 * file after every change. The static synchronized methods and the synchronized
 * (UserMsgPool.class) blocks lock the same monitor, so the plain HashMap is only touched under one
 * lock. restore clears the map and reloads it from the file, so stored messages appear only after
 * it has run.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;
import com.selrelin.moaicitysdk.vo.UserMsgVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The news the server sends (member and guest sync), and which of them were read on this device.
 */
public class UserMsgPool implements SyncableIntf<SyncRequestVO, SyncResponseVO> {

	private static final String TAG = UserMsgPool.class.getSimpleName();

	private static final String JSON_PERSISTENCE_FILENAME = "data_um.dat";

	/**
	 * Key = UserMsgKey
	 */
	private static final Map<String, UserMsgVO> USER_MSG_MAP = new HashMap<String, UserMsgVO>();

	private static final UserMsgPool SELF = new UserMsgPool();

	private UserMsgPool() {
	}

	public static UserMsgPool getInstance() {
		return SELF;
	}

	/**
	 * The news, newest first.
	 */
	public static synchronized List<UserMsgVO> getUserMsgs() {
		// The HashMap values have no order, so they are copied into a new list and sorted there;
		// the list holds the same message objects as the map, so changing one changes the pooled
		// entry.
		List<UserMsgVO> result = new ArrayList<UserMsgVO>(USER_MSG_MAP.values());
		Collections.sort(result, new Comparator<UserMsgVO>() {

			@Override
			public int compare(UserMsgVO a, UserMsgVO b) {
				// Comparing b to a gives descending build time: with times 200 and 100, the
				// message at 200 comes first.
				return Long.valueOf(b.getBuildTime()).compareTo(Long.valueOf(a.getBuildTime()));
			}
		});
		return result;
	}

	public static synchronized int getUnreadMsgCount() {
		int count = 0;
		for (UserMsgVO umVo : USER_MSG_MAP.values()) {
			// Any read time of zero or less counts as unread; readMsg stores the current millis,
			// which is positive.
			if (umVo.getReadTime() <= 0) {
				count++;
			}
		}
		return count;
	}

	public static synchronized void readMsg(Context context, UserMsgVO umVo) {
		// A message that is already read returns at once without writing the file, so it keeps its
		// first read time.
		if (umVo.getReadTime() > 0) {
			return;
		}
		// umVo must be the object held in the map, as getUserMsgs returns it, or save writes the
		// stored entry unchanged.
		umVo.setReadTime(System.currentTimeMillis());
		save(context);
	}

	@Override
	public void beforeSync(Context context, SyncRequestVO vo) {
		// The server owns the news
	}

	/**
	 * Adds the new ones; a message already here keeps its read time.
	 */
	@Override
	public void afterSync(Context context, SyncResponseVO vo) {
		// Locks the class object, the same monitor the static synchronized methods use.
		synchronized (UserMsgPool.class) {
			List<UserMsgVO> msgList = vo.getUserMsgList();
			// An empty response returns before save, so the file is left as it is.
			if (msgList == null || msgList.isEmpty()) {
				return;
			}
			for (UserMsgVO umVo : msgList) {
				UserMsgVO foundVo = USER_MSG_MAP.get(umVo.getUserMsgKey());
				if (foundVo != null) {
					// The incoming object replaces the stored one, so the local read time is
					// copied onto it first; without this every sync would mark read messages
					// unread again.
					umVo.setReadTime(foundVo.getReadTime());
				}
				USER_MSG_MAP.put(umVo.getUserMsgKey(), umVo);
			}
			save(context);
		}
	}

	@Override
	public void restore(Context context) {
		synchronized (UserMsgPool.class) {
			try {
				// Cleared first so no older entries survive; an exception while reading is caught
				// below, leaving whatever was loaded up to that point.
				USER_MSG_MAP.clear();
				JSONArray jsonArray = MoaiCitySdkUtils.readJSONArray(context, JSON_PERSISTENCE_FILENAME);
				for (int i = 0; i < jsonArray.length(); i++) {
					// Entries that are not JSON objects come back null and are skipped.
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					if (jsonObject != null) {
						UserMsgVO umVo = new UserMsgVO();
						umVo.fromJSON(jsonObject);
						USER_MSG_MAP.put(umVo.getUserMsgKey(), umVo);
					}
				}
				LogUtils.d(TAG, "Load %1$s messages from file", USER_MSG_MAP.size());
			} catch (Exception e) {
				LogUtils.e(TAG, "", e);
			}
		}
	}

	/**
	 * MoaiCityService writes the file (action PERSISTENCE).
	 */
	private static void save(Context context) {
		// Not synchronized itself; every caller shown here holds the class lock.
		try {
			JSONArray jsonArray = new JSONArray();
			for (UserMsgVO umVo : USER_MSG_MAP.values()) {
				jsonArray.put(umVo.toJSON());
			}

			MoaiCitySdkUtils.persist(context, jsonArray.toString(), JSON_PERSISTENCE_FILENAME);
		} catch (Exception e) {
			LogUtils.e(TAG, "Save messages exception", e);
		}
	}

	@Override
	public void updateDefaultUserLog(Context context) {
	}
}
