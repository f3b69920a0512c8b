/*
 * Base for wearable equipment, where ownership is a flag stored as the string true under the
 * item's game-prop key rather than a count. Subclasses fix the equipment type through the
 * constructor and supply localized text through init; that type then selects which layout view
 * getImgView returns.
 */
package com.selrelin.rongorongo.setting.item.equip;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.item.BaseItem;
import com.selrelin.rongorongo.setting.item.Item;

public abstract class Equip extends BaseItem {
	private static final String TAG = Equip.class.getSimpleName();
	private final int mStatus = -1;
	private int mType = -1;
	private int mEquipId = -1;
    protected int mTextureId = -1;
	protected static final int STATUS_DEFAULT = -1;
	private static final String EQUIP_TITLE = "equip_";
	protected static final int WEAPON = 0;
	protected static final int NECKLACE = 1;
	/**
	 * The value save writes and isGet compares against; any other stored value reads as not owned.
	 */
	private final static String GET = "true";

    
	public Equip(Item[] items, String itemProp, int textureIds, int imgOpenResId, int imgCloseResId, boolean isGet, int equipType, int equipId) {
		super(items,imgOpenResId,imgCloseResId,isGet);
		mTextureId = textureIds;
		mType = equipType;
		mEquipId = equipId;
		mItemProp = itemProp;
	    LogUtils.d(TAG,"mItemProp = %1$s,textureIds = %2$s",mItemProp,mTextureId);
	}

	public abstract void init(Context ctx, int nameId, int despId);

    @Override
    public void save(Context ctx) {
    	LogUtils.d(TAG,"%1$s 存檔至GameProp",mItemProp);
		MoaiCitySDK.setGameProp(ctx,mItemProp,GET);
		
    
    }

    @Override
    public boolean isGet() {
    	// While no prop is stored yet, the flag given to the constructor is returned unchanged.
    	if(MoaiCitySDK.getGamePropValue(mItemProp)!=null){
    		if(MoaiCitySDK.getGamePropValue(mItemProp).equals(GET)){
    			mIsGet = true;
    			 
    		}else{
    			mIsGet = false;
   	
    		}
    	
    	}
    	return mIsGet;
    }

	public boolean isWeapon(){
		return mType == WEAPON;
	}

	public boolean isNecklace(){
		 return mType == NECKLACE;
	}

	/**
	 * Returns the weapon or necklace view from the activity's layout only when the equipment is
	 * owned; otherwise, or for any other type, the result is null, so callers must check it.
	 */
	public ImageView getImgView(Activity act){
		ImageView equipImg = null;
		if (mType == WEAPON) {
			 if (isGet()) {
				 equipImg = (ImageView) act.findViewById(R.id.equip_weapon);
			 }
		     } else if (mType == NECKLACE) {
		    	 
		      if (isGet()){
		        equipImg = (ImageView) act.findViewById(R.id.equip_necklace);
		      	}
	    	 }
		return equipImg;
	}

	public String getEquipId(){
		// Rendered as a decimal string, e.g. 12 becomes "12".
		return String.valueOf(mEquipId);
	}
	
	public int getTextureId(){
		return mTextureId;
	}


}
