/*
 * Matu enemy built on a fresh MatuRole with status 1; it differs from the Hotu one only in its
 * collide animation, which is registered as a modifier on the role sprite.
 */
package com.selrelin.rongorongo.sprite.role.enemy;

import android.content.Context;

import com.selrelin.rongorongo.setting.role.MatuRole;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.RoleAnimateUtils;

import org.anddev.andengine.engine.camera.Camera;

public class MatuEnemySprite extends EnemySprite {
	private static final String TAG = MatuEnemySprite.class.getSimpleName();
	
	public MatuEnemySprite(final Context context, final Camera camera) {
		super(context, camera, RoleTexturePool.ROLE_MATU.clone(), new MatuRole(), 1);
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
		// A hit during a collision or after death is ignored; otherwise the state becomes
		// colliding before the modifier is registered, which keeps later hits out until that state
		// changes.
		if (cStatus == STATUS_CON_COLLIDE || cStatus == STATUS_CON_DEATH) {
			return;
		}
	super.runCollideAnimate();
		
		// 切換到撞機狀態
		this.cStatus = STATUS_CON_COLLIDE;
        
        // 執行撞機動畫
        getRoleSprite().registerEntityModifier(RoleAnimateUtils.getMatuCollideAnimate(this));
	}
}
