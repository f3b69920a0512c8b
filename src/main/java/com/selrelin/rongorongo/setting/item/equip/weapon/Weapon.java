/*
 * Weapon-type equipment carrying an attack value; it passes the WEAPON type to Equip so isWeapon
 * and getImgView recognize it, and init sets its name and description from string resources.
 */
package com.selrelin.rongorongo.setting.item.equip.weapon;

import android.content.Context;

import com.selrelin.rongorongo.setting.item.Item;
import com.selrelin.rongorongo.setting.item.equip.Equip;

public class Weapon extends Equip {

	private float mAtk = 0;

	public Weapon(Item[] items, String itemProp, int textureId, float atk, int imgOpenResId, int imgCloseResId,
				  boolean isGet, int equipId) {

		super(items, itemProp, textureId, imgOpenResId, imgCloseResId, isGet, WEAPON, equipId);
		mAtk = atk;
	}

    @Override
    public void init(Context ctx, int nameId, int despId){
		mName = ctx.getString(nameId);
		mDesp = ctx.getString(despId);
    }

    public float getAttack(){
    	return mAtk;
    }
	
    
	

}
