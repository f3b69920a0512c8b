/*
 * Adds Android resource ids for an achievement's icon, name and description to AchievementVO.
 * fillResource builds each resource name from a fixed prefix plus the lower-cased achievement code
 * and looks it up in the app's own package. An id of 0 means not found, and the getters return 0
 * until fillResource has found something.
 */
package com.selrelin.moaicitysdk;

import android.content.Context;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.AchievementVO;

public class ExtAchievementVO extends AchievementVO {

	// Resource value
	private int mAchievementIconResId = 0;
	private int mAchievementNameResId = 0;
	private int mAchievementDespResId = 0;

	/**
	 * Constructor for Client side.
	 */
	public ExtAchievementVO() {
	}

	/**
	 * Automatically fill resource ids based on achievement code<br/>
	 * 
	 * @param context
	 */
	public void fillResource(Context context) {

		String achievementCode = getAchievementCode();

		// A null or empty code leaves all three ids as they were.
		if (!TextUtils.isEmpty(achievementCode)) {
			// Codes are lower-cased before the lookup, so the codes GOLD_1 and gold_1 find the
			// same resources.
			achievementCode = achievementCode.toLowerCase();

			String packageName = context.getPackageName();

			// Image resource
			String resName = MoaiCitySdkConsts.RES_PREFIX_ACHIEVEMENT_ICON + achievementCode;
			// getIdentifier returns 0 when no resource matches; the miss is only logged and the id
			// stays 0.
			mAchievementIconResId = context.getResources().getIdentifier(resName, "drawable", packageName);
			if (mAchievementIconResId == 0) {
				LogUtils.d(TAG, "Can't load drawable resource(%1$s) for achievement(%2$s)", resName,
						achievementCode);
			}

			// String resource
			resName = MoaiCitySdkConsts.RES_PREFIX_ACHIEVEMENT_NAME + achievementCode;
			mAchievementNameResId = context.getResources().getIdentifier(resName, "string", packageName);
			if (mAchievementNameResId == 0) {
				LogUtils.d(TAG, "Can't load string resource(%1$s) for achievement(%2$s)", resName,
						achievementCode);
			}

			resName = MoaiCitySdkConsts.RES_PREFIX_ACHIEVEMENT_DESP + achievementCode;
			mAchievementDespResId = context.getResources().getIdentifier(resName, "string", packageName);
			if (mAchievementDespResId == 0) {
				LogUtils.d(TAG, "Can't load string resource(%1$s) for achievement(%2$s)", resName,
						achievementCode);
			}
		}

	}

	public int getAchievementIconResId() {
		return mAchievementIconResId;
	}

	public int getAchievementNameResId() {
		return mAchievementNameResId;
	}

	public int getAchievementDespResId() {
		return mAchievementDespResId;
	}
}
