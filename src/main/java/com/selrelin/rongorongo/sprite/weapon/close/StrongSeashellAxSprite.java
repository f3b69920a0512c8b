/*
 * Close-range weapon sprite with no projectiles, built from a clone of the shared player weapon
 * texture and CLOSE_WEAPONS[6].
 */
package com.selrelin.rongorongo.sprite.weapon.close;

import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.sprite.weapon.WeaponSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

public class StrongSeashellAxSprite extends WeaponSprite
{
    public StrongSeashellAxSprite()
    {
        super(PlayTexturePool.WEAPON_PLAYER.clone(), EquipSetting.CLOSE_WEAPONS[6]);
    }

}
