/*
 * Holds an item image resource ID plus the view IDs of two digit ImageViews, and draws a count
 * into those views as a tens digit and a units digit looked up in ItemSetting.ITEM_NUMS.
 */
package com.selrelin.rongorongo.large;

import android.app.Activity;
import android.widget.ImageView;

import com.selrelin.rongorongo.setting.ItemSetting;

public class ItemImgView {

	private int mImgResId = 0;
	private int mNum1ResId = 0;
	private int mNum2ResId = 0;
	
	public ItemImgView(int imgResId, int num1ResId, int num2ResId) {
		this.mImgResId = imgResId;
		this.mNum1ResId = num1ResId;
		this.mNum2ResId = num2ResId;
	}
	
	public int getImgResId() {
		return mImgResId;
	}
	
	public void setCount(Activity act, int count) {
		ImageView num1Img = (ImageView) act.findViewById(mNum1ResId);
		ImageView num2Img = (ImageView) act.findViewById(mNum2ResId);
		// Two-digit split, e.g. count 37 gives tens 3 and units 7.
		int num1 = count / 10;
		int num2 = count % 10;
		num1Img.setImageResource(ItemSetting.ITEM_NUMS[num1]);
		num2Img.setImageResource(ItemSetting.ITEM_NUMS[num2]);
	}
	
}
