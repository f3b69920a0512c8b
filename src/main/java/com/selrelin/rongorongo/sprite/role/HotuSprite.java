/*
 * Role whose move is refused while dead or attacking. A collision plays the sound and runs a
 * collide animation once per collide state, and death registers the death animation on the role
 * sprite. Each position change clamps the sprite inside the camera when one is given.
 */
package com.selrelin.rongorongo.sprite.role;

import android.content.Context;

import com.selrelin.rongorongo.setting.role.HotuRole;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.RoleAnimateUtils;

import org.anddev.andengine.engine.camera.Camera;

/**
 * 胡圖
 *
 */
public class HotuSprite extends RoleSprite {
	private static final String TAG = HotuSprite.class.getSimpleName();
	private final int lastIndex = -1;
	private Camera mCamera = null;

	public HotuSprite(Context context, Camera camera, HotuRole role, int status) {
		super(context, RoleTexturePool.ROLE_HOTU.clone(), role, status);
		getRoleSprite().setCurrentTileIndex(STATUS_DEFAULT);
		mCamera = camera;
		mStatus = status;
	}

	@Override
	public void move(int status) {
		if (cStatus != RoleSprite.STATUS_CON_DEATH
				&& cStatus != RoleSprite.STATUS_CON_ATTACK) {
			super.move(status);
		} 
	}

	@Override
	public void runCollideAnimate() {
		// A second hit while still in the collide state is ignored, and the state is set before
		// the collide animation starts.
		if (cStatus != RoleSprite.STATUS_CON_DEATH
				&& cStatus != RoleSprite.STATUS_CON_COLLIDE) {
			super.runCollideAnimate();
			cStatus = RoleSprite.STATUS_CON_COLLIDE;
			RoleAnimateUtils.runHotuCollideAnimate(this);
		}
	}

	@Override
	public void death() {
		cStatus = RoleSprite.STATUS_CON_DEATH;
		getRoleSprite().registerEntityModifier(
				RoleAnimateUtils.getRoleDeathAnimate(this));
	}

	@Override
	protected void onPositionChanged() {
		super.onPositionChanged();
		if (mCamera != null) {
			// Keeps x between minX and maxX minus the width, for example 0 to 736 for bounds 0 to
			// 800 and width 64.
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
