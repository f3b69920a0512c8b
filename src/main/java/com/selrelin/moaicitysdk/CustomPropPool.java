/*
 * Keeps the game's custom props, keyed by prop name, in a static map reached through one
 * singleton. Data flows only from the server: beforeSync sends nothing, afterSync merges the
 * server's props over the local ones and saves the whole map as a JSON array, and restore rebuilds
 * the map from that saved array. Entries are only added or replaced, never removed, except that
 * restore starts from an empty map.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.CustomPropVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The game's custom props as the server sends them (member and guest sync); the client only keeps
 * them.
 */
public class CustomPropPool implements SyncableIntf<SyncRequestVO, SyncResponseVO> {

	private static final String TAG = CustomPropPool.class.getSimpleName();

	private static final String JSON_PERSISTENCE_FILENAME = "data_cp.dat";

	/**
	 * Key = PropName
	 */
	private static final Map<String, CustomPropVO> CUSTOM_PROP_MAP = new HashMap<String, CustomPropVO>();

	private static final CustomPropPool SELF = new CustomPropPool();

	private CustomPropPool() {
	}

	public static CustomPropPool getInstance() {
		return SELF;
	}

	@Override
	public void beforeSync(Context context, SyncRequestVO vo) {
		// The server owns the custom props
	}

	@Override
	public synchronized void afterSync(Context context, SyncResponseVO vo) {
		List<CustomPropVO> propList = vo.getCustomPropList();
		// An empty answer changes nothing and skips the save.
		if (propList == null || propList.isEmpty()) {
			return;
		}
		for (CustomPropVO cpVo : propList) {
			// A prop with the same name replaces the stored one; props missing from the answer
			// stay as they were.
			CUSTOM_PROP_MAP.put(cpVo.getPropName(), cpVo);
		}
		save(context);
	}

	@Override
	public synchronized void restore(Context context) {
		try {
			// Clearing first drops anything merged before; if reading fails part way, the map
			// keeps only the props read so far.
			CUSTOM_PROP_MAP.clear();
			JSONArray jsonArray = MoaiCitySdkUtils.readJSONArray(context, JSON_PERSISTENCE_FILENAME);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject != null) {
					CustomPropVO cpVo = new CustomPropVO();
					cpVo.fromJSON(jsonObject);
					CUSTOM_PROP_MAP.put(cpVo.getPropName(), cpVo);
				}
			}
			LogUtils.d(TAG, "Load %1$s custom props from file", CUSTOM_PROP_MAP.size());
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
			for (CustomPropVO cpVo : CUSTOM_PROP_MAP.values()) {
				jsonArray.put(cpVo.toJSON());
			}

			MoaiCitySdkUtils.persist(context, jsonArray.toString(), JSON_PERSISTENCE_FILENAME);
		} catch (Exception e) {
			LogUtils.e(TAG, "Save custom props exception", e);
		}
	}

	@Override
	public void updateDefaultUserLog(Context context) {
	}
}
