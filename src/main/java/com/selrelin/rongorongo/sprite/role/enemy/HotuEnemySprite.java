/*
 * Hotu enemy built on a fresh HotuRole with status 0; it supplies the death animation and a hit
 * reaction that runs once per collide state.
 */
package com.selrelin.rongorongo.sprite.role.enemy;

import android.content.Context;

import com.selrelin.rongorongo.setting.role.HotuRole;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.RoleAnimateUtils;

import org.anddev.andengine.engine.camera.Camera;

public class HotuEnemySprite extends EnemySprite {
	private static final String TAG = HotuEnemySprite.class.getSimpleName();
	
	public HotuEnemySprite(final Context context, final Camera camera) {
		super(context, camera, RoleTexturePool.ROLE_HOTU.clone(), new HotuRole(), 0);
	}

	/**
	 * 角色死亡
	 */
	@Override
	public void death() {
		this.cStatus = STATUS_CON_DEATH;
		getRoleSprite().registerEntityModifier(RoleAnimateUtils.getRoleDeathAnimate(this));
	}
	
	@Override
	public void runCollideAnimate() {
		// Hits while already colliding or dead are ignored, so repeated hits do not restart the
		// animation; the colliding state is set after the base call.
		if (cStatus == STATUS_CON_COLLIDE || cStatus == STATUS_CON_DEATH) {
			return;
		}
		
		super.runCollideAnimate();
		
		// 切換到撞機狀態
		this.cStatus = STATUS_CON_COLLIDE;
        
        // 執行撞機動畫
        RoleAnimateUtils.runHotuCollideAnimate(this);
	}
	
}
