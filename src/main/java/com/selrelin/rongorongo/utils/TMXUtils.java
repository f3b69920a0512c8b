/*
 * Loads a Tiled TMX map chosen for the device's screen class, and finds layers, object groups and
 * objects by name. create builds an asset path from the base name plus a resolution suffix through
 * getSuitableTMX, then loads it with AndEngine's TMXLoader. The three find methods share one
 * pattern: a linear scan that returns the first element whose name equals the argument, or null.
 */
package com.selrelin.rongorongo.utils;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;

public class TMXUtils {

	private static final String TAG = TMXUtils.class.getSimpleName();

	/**
	 * Returns the first layer whose getName() equals name, or null for an empty list or no match;
	 * name must not be null because equals is called on it, while a layer with a null name simply
	 * never matches.
	 */
	public static TMXLayer findTMXLayer(ArrayList<TMXLayer> tmxLayers, String name) {

		TMXLayer found = null;
		int len = tmxLayers.size();

		for (int i = 0; i < len; i++) {

			TMXLayer tmpLayer = tmxLayers.get(i);
			String tmpName = tmpLayer.getName();

			if (name.equals(tmpName)) {
				found = tmpLayer;
				break;
			}
		}

		return found;

	}

	/**
	 * Same first-match scan as findTMXLayer, applied to object groups.
	 */
	public static TMXObjectGroup findTMXGroup(ArrayList<TMXObjectGroup> tmxGroups, String groupName) {

		TMXObjectGroup found = null;
		int len = tmxGroups.size();

		for (int i = 0; i < len; i++) {

			TMXObjectGroup group = tmxGroups.get(i);
			String tmpName = group.getName();

			if (groupName.equals(tmpName)) {

				found = group;
				break;
			}
		}

		return found;

	}

	/**
	 * Same first-match scan as findTMXLayer, applied to objects within a group.
	 */
	public static TMXObject findTMXObject(ArrayList<TMXObject> tmxObjects, String objName) {

		TMXObject found = null;
		int len = tmxObjects.size();

		for (int i = 0; i < len; i++) {

			TMXObject object = tmxObjects.get(i);
			String tmpName = object.getName();

			if (objName.equals(tmpName)) {

				found = object;
				break;
			}
		}

		return found;

	}

	// 載入對應解析度的 tmx 地圖，失敗時回傳 null
	public static TMXTiledMap create(Context context, TextureManager textureManager, String tmxName,
			String tmxPath) {

		TMXLoader tmxLoader = new TMXLoader(context, textureManager);

		TMXTiledMap tmxTiledMap = null;

		// Only TMXLoadException is caught and logged under tmxName + tmxPath; any other runtime
		// exception propagates to the caller.
		try {

			tmxTiledMap = tmxLoader.loadFromAsset(context,
					getSuitableTMX(context, tmxName, tmxPath));

		} catch (final TMXLoadException e) {
			LogUtils.e(TAG, tmxName + tmxPath, e);
		}

		return tmxTiledMap;

	}

	// 根據不同解析度回傳不同 tmx 檔名
	private static String getSuitableTMX(Context context, String tmxName, String tmxPath) {

		String tmx = ".tmx";
		// File names take the form name_<letter>.tmx; for example, tmxName "stage1" gives
		// "stage1_h.tmx".
		String tmx_h = String.format("%1$s_h%2$s", tmxName, tmx);
		String tmx_x = String.format("%1$s_x%2$s", tmxName, tmx);

		// tmxPath is prepended with no separator added, so a folder path must end with '/': "tmx/"
		// + "stage1_h.tmx" gives "tmx/stage1_h.tmx".
		String tmxFullPath = tmxPath;

		Resolution res = CameraHelper.findVirtualResolution(context);

		switch (res) {
		case XLARGE:
			LogUtils.d(TAG, String.format(" xlarge %1$s%2$s", tmxPath, tmx_x));
			tmxFullPath += tmx_x;
			break;
		case HDPI:
			LogUtils.d(TAG, String.format(" hdpi %1$s%2$s", tmxPath, tmx_h));
			tmxFullPath += tmx_h;
			break;
		case MDPI:
			String tmx_m = String.format("%1$s_m%2$s", tmxName, tmx);
			LogUtils.d(TAG, String.format(" mdpi %1$s%2$s", tmxPath, tmx_m));
			tmxFullPath += tmx_m;
			break;

		case LDPI:
			String tmx_l = String.format("%1$s_l%2$s", tmxName, tmx);
			LogUtils.d(TAG, String.format(" ldpi %1$s%2$s", tmxPath, tmx_l));
			tmxFullPath += tmx_l;
			break;
		// Any resolution not listed above falls back to the _h map, the same file that HDPI uses.
		default:
			LogUtils.d(TAG, String.format(" default %1$s%2$s", tmxPath, tmx_h));
			tmxFullPath += tmx_h;
			break;

		}

		return tmxFullPath;
	}

}
