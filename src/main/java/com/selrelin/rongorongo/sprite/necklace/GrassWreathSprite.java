/*
 * Necklace sprite built on the entry at index 1 of EquipSetting.NECKLACES.
 */
package com.selrelin.rongorongo.sprite.necklace;

import com.selrelin.rongorongo.setting.EquipSetting;

/**
 * 草編花圈
 */
public class GrassWreathSprite extends NecklaceSprite {

	public GrassWreathSprite() {
		super(null,EquipSetting.NECKLACES[1]);
	}

}
