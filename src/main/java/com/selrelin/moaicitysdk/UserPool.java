package com.selrelin.moaicitysdk;

import android.content.Context;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The users who logged in on this device, by UserKey, and the guest. The guest has no UserKey, so
 * what a guest owns is kept without one; it is looked up by the key "IamGuest".
 */
public class UserPool implements SyncableIntf<SyncRequestVO, SyncResponseVO> {

	private static final String TAG = UserPool.class.getSimpleName();

	private static final String JSON_PERSISTENCE_FILENAME = "data_u.dat";

	private static final String GUEST_USER_KEY = "IamGuest";

	/**
	 * In the order the users came, so the first user stays first after a restore.
	 */
	private static final Map<String, ExtUserVO> USER_MAP = new LinkedHashMap<String, ExtUserVO>();

	private static final ExtUserVO GUEST_USER = new ExtUserVO();

	private static final UserPool SELF = new UserPool();

	private UserPool() {
	}

	public static UserPool getInstance() {
		return SELF;
	}

	/**
	 * @return the user, the guest for "IamGuest", null for an unknown key
	 */
	public synchronized ExtUserVO getUser(String userKey) {
		if (GUEST_USER_KEY.equals(userKey)) {
			return GUEST_USER;
		}
		return USER_MAP.get(userKey);
	}

	public synchronized ExtUserVO getFirstUser() {
		Iterator<ExtUserVO> iter = USER_MAP.values().iterator();
		return iter.hasNext() ? iter.next() : null;
	}

	public ExtUserVO getGuestUser() {
		return GUEST_USER;
	}

	/**
	 * Adds or replaces the user with the same UserKey and writes the file. The pool keeps a copy,
	 * since MoaiCityDataProvider passes the same object for every user.
	 * 
	 * @return false for a user without a UserKey
	 */
	public synchronized boolean updateUser(Context context, ExtUserVO uVo) {
		if (uVo == null || TextUtils.isEmpty(uVo.getUserKey()) || GUEST_USER_KEY.equals(uVo.getUserKey())) {
			LogUtils.w(TAG, "User without UserKey, can't update");
			return false;
		}
		USER_MAP.put(uVo.getUserKey(), new ExtUserVO(uVo));
		save(context);
		return true;
	}

	@Override
	public void beforeSync(Context context, SyncRequestVO vo) {
		// MoaiCitySdkUtils puts the current user in the request
	}

	@Override
	public void afterSync(Context context, SyncResponseVO vo) {
	}

	@Override
	public synchronized void restore(Context context) {
		try {
			USER_MAP.clear();
			JSONArray jsonArray = MoaiCitySdkUtils.readJSONArray(context, JSON_PERSISTENCE_FILENAME);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject != null) {
					ExtUserVO uVo = new ExtUserVO();
					uVo.fromJSON(jsonObject);
					USER_MAP.put(uVo.getUserKey(), uVo);
				}
			}
			LogUtils.d(TAG, "Load %1$s users from file", USER_MAP.size());
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		}
	}

	/**
	 * MoaiCityService writes the file (action PERSISTENCE).
	 */
	private static void save(Context context) {
		try {
			JSONArray jsonArray = new JSONArray();
			for (ExtUserVO uVo : USER_MAP.values()) {
				jsonArray.put(uVo.toJSON());
			}
			MoaiCitySdkUtils.persist(context, jsonArray.toString(), JSON_PERSISTENCE_FILENAME);
		} catch (Exception e) {
			LogUtils.e(TAG, "Save users exception", e);
		}
	}

	@Override
	public void updateDefaultUserLog(Context context) {
	}
}
