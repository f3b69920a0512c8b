package com.selrelin.moaicitysdk;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.AchievementVO;

import java.util.ArrayList;

public class ExtAchievementVO extends AchievementVO {

	/*
	 * Other fields
	 */
	// Resource value
	public static final String FIELD_ACHIEVEMENT_ICON_RES_ID = "achievementIconResId";
	public static final String FIELD_ACHIEVEMENT_NAME_RES_ID = "achievementNameResId";
	public static final String FIELD_ACHIEVEMENT_DESP_RES_ID = "achievementDespResId";

	// Resource value
	private static final String[] MYFIELDS = { FIELD_ACHIEVEMENT_ICON_RES_ID,
			FIELD_ACHIEVEMENT_NAME_RES_ID, FIELD_ACHIEVEMENT_DESP_RES_ID };

	/**
	 * A Collection of All fields
	 */
	public static final String[] FIELDS = new String[AchievementVO.FIELDS.length + MYFIELDS.length];

	// Initial all fields.
	static {
		System.arraycopy(AchievementVO.FIELDS, 0, FIELDS, 0, AchievementVO.FIELDS.length);
		System.arraycopy(MYFIELDS, 0, FIELDS, AchievementVO.FIELDS.length, MYFIELDS.length);
	}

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

		if (!TextUtils.isEmpty(achievementCode)) {
			achievementCode = achievementCode.toLowerCase();

			String packageName = context.getPackageName();

			// Image resource
			String resName = MoaiCitySdkConsts.RES_PREFIX_ACHIEVEMENT_ICON + achievementCode;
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

	/**
	 * @return {@link java.util.ArrayList} The field values of this achievement.
	 */
	@Override
	public ArrayList<Object> toObjects() {
		ArrayList<Object> superO = super.toObjects();

		// Resource value
		superO.add(mAchievementIconResId);
		superO.add(mAchievementNameResId);
		superO.add(mAchievementDespResId);

		return superO;
	}

	@Override
	public int fromCursor(Cursor cursor) {
		int column = super.fromCursor(cursor);

		mAchievementIconResId = cursor.getInt(column++);
		mAchievementNameResId = cursor.getInt(column++);
		mAchievementDespResId = cursor.getInt(column++);

		return column;
	}
}
