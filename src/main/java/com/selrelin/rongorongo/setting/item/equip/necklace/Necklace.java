/*
 * Equipment of the necklace type carrying a defense value; its constructor passes the NECKLACE
 * type up so isNecklace and getImgView treat it as one, and init loads its name and description
 * from string resources.
 */
package com.selrelin.rongorongo.setting.item.equip.necklace;

import android.content.Context;

import com.selrelin.rongorongo.setting.item.Item;
import com.selrelin.rongorongo.setting.item.equip.Equip;

public class Necklace extends Equip {
	private float mDef = 0;//Defense
	
	public Necklace(Item[] items, String nameProp, int textureId, float def, int imgOpenResId, int imgCloseResId, boolean isGet, int equipId) {
		super(items,nameProp,textureId,imgOpenResId,imgCloseResId,isGet,NECKLACE,equipId);
		mDef = def;
	
	}

	@Override
	public void init(Context ctx, int nameId, int despId) {
		mName = ctx.getString(nameId);
		mDesp = ctx.getString(despId);
	}


    public float getDefense(){
        return mDef;
    }

}
