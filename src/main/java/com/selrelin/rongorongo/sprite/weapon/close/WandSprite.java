/*
 * Close-range weapon sprite with no projectiles, built from a clone of the player weapon texture
 * and CLOSE_WEAPONS[0].
 */
package com.selrelin.rongorongo.sprite.weapon.close;

import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.sprite.weapon.WeaponSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

public class WandSprite extends WeaponSprite
{
    
    public WandSprite()
    {
        super(PlayTexturePool.WEAPON_PLAYER.clone(), EquipSetting.CLOSE_WEAPONS[0]);
    }
    
}
