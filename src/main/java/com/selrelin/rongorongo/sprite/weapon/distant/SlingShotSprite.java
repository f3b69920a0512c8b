/*
 * Defines a distant weapon that draws with a clone of the player weapon region and reads its
 * settings from DISTANT_WEAPONS[0], holding a stone sprite.
 */
package com.selrelin.rongorongo.sprite.weapon.distant;

import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.sprite.weapon.WeaponSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

public class SlingShotSprite extends WeaponSprite {

	private StoneSprite stone = null;
	
	private SlingShotSprite() {
		super(PlayTexturePool.WEAPON_PLAYER.clone(), EquipSetting.DISTANT_WEAPONS[0]);
		this.stone = new StoneSprite(0, 0, PlayTexturePool.STONE);
	}  

}
