package com.selrelin.moaicitysdk;

import android.content.Context;
import android.content.Intent;

import com.selrelin.common.utils.IOUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.StringUtils;
import com.selrelin.moaicitysdk.vo.CustomPropVO;
import com.selrelin.moaicitysdk.vo.SyncRequestVO;
import com.selrelin.moaicitysdk.vo.SyncResponseVO;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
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
		if (propList == null || propList.isEmpty()) {
			return;
		}
		for (CustomPropVO cpVo : propList) {
			CUSTOM_PROP_MAP.put(cpVo.getPropName(), cpVo);
		}
		save(context);
	}

	@Override
	public synchronized void restore(Context context) {
		FileInputStream fin = null;
		try {
			CUSTOM_PROP_MAP.clear();
			fin = context.openFileInput(JSON_PERSISTENCE_FILENAME);
			String json = IOUtils.toString(fin, "UTF-8");
			if (json == null) {
				return;
			}

			String plainJson = StringUtils.decrypt(MoaiCitySdkUtils.getIMEI(context), json);
			JSONArray jsonArray = new JSONArray(plainJson);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject != null) {
					CustomPropVO cpVo = new CustomPropVO();
					cpVo.fromJSON(jsonObject);
					CUSTOM_PROP_MAP.put(cpVo.getPropName(), cpVo);
				}
			}
			LogUtils.d(TAG, "Load %1$s custom props from file", CUSTOM_PROP_MAP.size());
		} catch (FileNotFoundException e) {
			// First init
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
		} finally {
			IOUtils.closeQuietly(fin);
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

			Intent i = new Intent(context, MoaiCityService.class);
			i.setAction("moaicity.intent.action.PERSISTENCE");
			i.putExtra("moaicity.intent.extra.json", jsonArray.toString());
			i.putExtra("moaicity.intent.extra.filename", JSON_PERSISTENCE_FILENAME);
			context.startService(i);
		} catch (Exception e) {
			LogUtils.e(TAG, "Save custom props exception", e);
		}
	}

	@Override
	public void updateDefaultUserLog(Context context) {
	}
}
