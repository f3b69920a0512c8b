/*
 * Holds the state shared by collectible items and equipment, including the game-prop key that
 * records ownership and a pair of icon resource ids. Subclasses decide ownership through isGet and
 * persist it through save.
 */
package com.selrelin.rongorongo.setting.item;

import android.content.Context;

public abstract class BaseItem {
    protected String mName = null;
    protected String mDesp = null;
    protected String mItemProp = null;
    private int mImgOpenResId = -1;
    private int mImgCloseResId = -1;
	protected boolean mIsGet = false;
	private Item[] mItems = null;

	public BaseItem(Item[] items, int imgOpenResId, int imgCloseResId, boolean isGet) {
		mItems = items;
		mImgOpenResId = imgOpenResId;
		mImgCloseResId = imgCloseResId;
		mIsGet = isGet;
	}

	public String getName() {
		return mName;
	}

	public String getDesp() {
		return mDesp;
	}

	//取得GP中設定的Key
	public String getItemProp() {
		return mItemProp;
	}


	/**
	 * 取得組成的素材
	 * @return
	 */
	public Item[] getItems(){return mItems;}


	public int getImgResId(){
		// Calls the subclass's isGet, which may refresh the ownership flag from stored props, so
		// the unlocked icon appears only for owned items.
		return isGet() ? mImgOpenResId : mImgCloseResId;
	}

	public abstract boolean isGet();

	public abstract void save(Context ctx);
}
