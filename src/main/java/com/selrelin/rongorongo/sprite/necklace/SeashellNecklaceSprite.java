/*
 * Necklace sprite built on the entry at index 2 of EquipSetting.NECKLACES.
 */
package com.selrelin.rongorongo.sprite.necklace;

import com.selrelin.rongorongo.setting.EquipSetting;

/**
 * 貝殼項鍊
 * 
 *
 */
public class SeashellNecklaceSprite extends NecklaceSprite {

	public SeashellNecklaceSprite() {
		super(null, EquipSetting.NECKLACES[2]);
	}


}
