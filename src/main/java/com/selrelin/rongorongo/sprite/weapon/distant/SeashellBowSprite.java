/*
 * Defines a distant weapon that draws with a clone of the player weapon region and reads its
 * settings from DISTANT_WEAPONS[3], holding one arrow sprite.
 */
package com.selrelin.rongorongo.sprite.weapon.distant;

import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.sprite.weapon.WeaponSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

public class SeashellBowSprite extends WeaponSprite {

	private ArrowSprite arrow = null;

	private SeashellBowSprite() {
		super(PlayTexturePool.WEAPON_PLAYER.clone(),
				EquipSetting.DISTANT_WEAPONS[3]);
		this.arrow = new ArrowSprite(0, 0, PlayTexturePool.ARROW);
	}

}
