/*
 * A collectible material whose ownership is a count stored as a game prop under its key. save
 * increments that count and isGet reads it back, using the constructor flag only while no prop is
 * stored. init must be called to fill in the localized text and the texture.
 */
package com.selrelin.rongorongo.setting.item;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Item extends BaseItem {
	private static final String TAG = Item.class.getSimpleName();
	private TiledTextureRegion mTexture = null;
	private String mProductCode = null;
	/**
	 *
	 * @param nameProp   存放Game Prop的Propery值
	 * @param productCode   商品代碼
	 * @param imgOpenResId  解鎖圖示
	 * @param imgCloseResId 禁用圖示
	 */
	public Item(String nameProp, String productCode, int imgOpenResId, int imgCloseResId, boolean isGet) {
		// A plain item has no component items, so getItems returns null for it.
		super(null,imgOpenResId,imgCloseResId,isGet);
		mItemProp = nameProp;
		mProductCode = productCode;
	}

	public void init(Context ctx, int nameId, int despId, TiledTextureRegion texture) {
		mName = ctx.getString(nameId);
		mDesp = ctx.getString(despId);
		mTexture = texture;
	}


    @Override
    public void save(Context ctx) {
    	LogUtils.d(TAG,"mItemProp = %1$s",mItemProp);
		// The first save writes 1; later saves parse the stored decimal and add one, e.g. 2
		// becomes 3, so the stored value must stay an integer string or parseInt throws.
		if(MoaiCitySDK.getGamePropValue(mItemProp)==null){
			MoaiCitySDK.setGameProp(ctx,mItemProp,"1");	
		}else{
			int count = Integer.parseInt(MoaiCitySDK.getGamePropValue(mItemProp));
			MoaiCitySDK.setGameProp(ctx,mItemProp,String.valueOf(count+1));
		}
		

    }

    @Override
    public boolean isGet() {
    	if(MoaiCitySDK.getGamePropValue(mItemProp)!=null){
    		int count = Integer.parseInt(MoaiCitySDK.getGamePropValue(mItemProp));
    		// A stored count of 0 or less means not owned, overriding the constructor flag.
    		if(count > 0){
    			mIsGet = true;
    		}else{
    			mIsGet = false;
    		}
    	}
    	
        return mIsGet;
    }

    public TiledTextureRegion getTexture(){
        return mTexture;
    }
    

    public String getProductCode(){
    	return mProductCode;
    }
}
