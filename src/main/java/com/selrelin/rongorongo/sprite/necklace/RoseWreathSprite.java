/*
 * Necklace sprite built on the entry at index 4 of EquipSetting.NECKLACES.
 */
package com.selrelin.rongorongo.sprite.necklace;

import com.selrelin.rongorongo.setting.EquipSetting;

/**
 * 玫瑰花圈
 */
public class RoseWreathSprite extends NecklaceSprite {

	public RoseWreathSprite() {
		super(null,EquipSetting.NECKLACES[4]);
	}
}
