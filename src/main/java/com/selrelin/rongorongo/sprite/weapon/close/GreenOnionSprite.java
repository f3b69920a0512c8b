/*
 * Close-range weapon sprite with no projectiles. Its constructor builds it from a clone of the
 * shared player weapon texture and the weapon setting stored at CLOSE_WEAPONS[8].
 */
package com.selrelin.rongorongo.sprite.weapon.close;

import com.selrelin.rongorongo.setting.EquipSetting;
import com.selrelin.rongorongo.setting.item.equip.weapon.BaseWeapon;
import com.selrelin.rongorongo.sprite.weapon.WeaponSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class GreenOnionSprite extends WeaponSprite
{

    public GreenOnionSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, BaseWeapon weapon)
    {
        super(PlayTexturePool.WEAPON_PLAYER.clone(), EquipSetting.CLOSE_WEAPONS[8]);
    }

}
