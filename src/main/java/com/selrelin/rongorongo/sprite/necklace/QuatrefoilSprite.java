/*
 * Necklace sprite built on the entry at index 0 of EquipSetting.NECKLACES.
 */
package com.selrelin.rongorongo.sprite.necklace;

import com.selrelin.rongorongo.setting.EquipSetting;

/**
 * 四葉草花冠
 */
public class QuatrefoilSprite extends NecklaceSprite {

	public QuatrefoilSprite() {
		super(null,EquipSetting.NECKLACES[0]);
	}

}
