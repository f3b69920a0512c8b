/*
 * Necklace sprite built on the entry at index 3 of EquipSetting.NECKLACES.
 */
package com.selrelin.rongorongo.sprite.necklace;

import com.selrelin.rongorongo.setting.EquipSetting;

/**
 * 骨頭項鍊
 * 
 *
 */
public class BoneNecklaceSprite extends NecklaceSprite {

	public BoneNecklaceSprite() {
		super(null,EquipSetting.NECKLACES[3]);
	}

}
