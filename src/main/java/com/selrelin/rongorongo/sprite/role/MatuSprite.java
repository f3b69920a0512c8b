/*
 * Role like Hotu with stricter guards: attack is also refused during a collision, and move is
 * refused during both attack and collision. A collision plays the sound, then registers the Matu
 * collide animation on the role sprite. Death clears the modifiers on the outer entity and
 * registers the death animation on the role sprite. Each position change clamps the sprite inside
 * the camera when one is given.
 */
package com.selrelin.rongorongo.sprite.role;

import android.content.Context;

import com.selrelin.rongorongo.setting.role.MatuRole;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.RoleAnimateUtils;

import org.anddev.andengine.engine.camera.Camera;

/**
 * 馬圖
 *
 */
public class MatuSprite extends RoleSprite {
	private static final String TAG = MatuSprite.class.getSimpleName();
	private Camera mCamera = null;

	public MatuSprite(Context context, Camera camera, MatuRole role, int status) {
		super(context, RoleTexturePool.ROLE_MATU.clone(), role, status);
		getRoleSprite().setCurrentTileIndex(STATUS_DEFAULT);
		mCamera = camera;
		mStatus = status;
	}
	
	@Override
	public void attack() {
		// Adds the collide check to the dead and attacking checks that the base attack already
		// makes.
		if (cStatus != RoleSprite.STATUS_CON_DEATH
				&& cStatus != RoleSprite.STATUS_CON_COLLIDE
				&& cStatus != RoleSprite.STATUS_CON_ATTACK) {
			super.attack();
		}
	}

	@Override
	public void runCollideAnimate() {
		if (cStatus != RoleSprite.STATUS_CON_DEATH
				&& cStatus != RoleSprite.STATUS_CON_COLLIDE) {
			super.runCollideAnimate();
			cStatus = RoleSprite.STATUS_CON_COLLIDE;
			getRoleSprite().registerEntityModifier(
					RoleAnimateUtils.getMatuCollideAnimate(MatuSprite.this));
		}
	}
	
	@Override
	public void move(int status) {
		// Unlike Hotu, a role that is still colliding cannot start moving.
		if (cStatus != RoleSprite.STATUS_CON_DEATH
				&& cStatus != RoleSprite.STATUS_CON_ATTACK
				&& cStatus != RoleSprite.STATUS_CON_COLLIDE) {
			super.move(status);
		} 
	}
	
	@Override
	public void death() {
		cStatus = RoleSprite.STATUS_CON_DEATH;
		clearEntityModifiers();
		getRoleSprite().registerEntityModifier(
				RoleAnimateUtils.getRoleDeathAnimate(this));
	}

	@Override
	protected void onPositionChanged() {
		super.onPositionChanged();
		if (mCamera != null) {
			// Clamps x to the range minX to maxX minus the width; without a camera nothing is
			// clamped.
			if (getRoleSprite().getX() < mCamera.getMinX()) {
				getRoleSprite()
						.setPosition(mCamera.getMinX(), getRoleSprite().getY());
			}
			if (getRoleSprite().getX() > mCamera.getMaxX()
					- getRoleSprite().getWidth()) {
				getRoleSprite().setPosition(
						mCamera.getMaxX() - getRoleSprite().getWidth(),
						getRoleSprite().getY());
			}
		}
	}

}
