/*
 * Companion role that follows the player and attacks on its own. The caller feeds the player's
 * position and facing through setRoleXY and setPlayerPicStatus. Each frame onManagedUpdate moves
 * the slave toward that position or ahead of it. AttackHandler fires attack at most every 3
 * seconds while the slave is standing. initShootRange must run after initEquip, since it reads the
 * weapon.
 */
package com.selrelin.rongorongo.sprite.role;

import android.content.Context;
import android.os.SystemClock;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.role.Role;
import com.selrelin.rongorongo.sprite.weapon.SecWeaponSprite;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 奴隸
 *
 */
public class SlaveSprite extends RoleSprite {
	private static final String TAG = SlaveSprite.class.getSimpleName();
	private static final long ATTACK_SPD = 100;
	private static final int SHOOTRANGE = 200;
	private static final float MOVE_SPD = 1.3f;
	private static final float SCALE = 0.85f;
	private static final float FOLLOW_DISTANCE = 100;// 主角之後會動的距離

	private Camera mCamera = null;
	private float roleX = 0;
	private float roleY = 0;
	private int mPlayerPicStatus = STATUS_PIC_RIGHT;
	private int mPlayerStatus = RoleSetting.PLAYER_HOTU;
	private float mScaleHeight = 0f;
	
	public SlaveSprite(Context context,Camera camera, TiledTextureRegion pTiledTextureRegion,
			Role role, int status, int playerStatus) {
		super(context, pTiledTextureRegion, role, status);
		mPlayerStatus = playerStatus;
		mCamera = camera;
		// Height scaled by 0.85, so 100 becomes 85; it is only stored here and returned by
		// getScaleHeight.
		mScaleHeight = getRoleSprite().getHeight()*SCALE;
		getRoleSprite().setCurrentTileIndex(RoleSprite.STATUS_DEFAULT);
		LogUtils.d(TAG,"奴隸的高 = %1$s",getRoleSprite().getHeight());
		LogUtils.d(TAG,"奴隸的高 = %1$s,縮小後的高= %2$s",getRoleSprite().getHeight(),mScaleHeight);
		registerUpdateHandler(new AttackHandler());
		// Starts the idle loop at once, since the slave begins standing.
		super.runNormalAnimate();
	}
	
	/**
	 * Gives every secondary weapon a range of 200; a weapon with no secondary weapons is left
	 * unchanged.
	 */
	public void initShootRange() {
		LogUtils.d(TAG, "weapon = %1$s", mWeapon);
		SecWeaponSprite[] secWeapons = mWeapon.getSecWeapon();
		if (secWeapons != null) {
			for (int i = 0; i < secWeapons.length; i++) { //所有的副武器射程設定
				secWeapons[i].setShootRange(SHOOTRANGE);
			}
		}
	}
	
	public void setRoleXY(float x,float y) {
		this.roleX = x;
		this.roleY = y;
	}
	
	public void setPlayerPicStatus(int status) {
		mPlayerPicStatus = status;
	}
	
	public float getScaleHeight() {
		return mScaleHeight;
	}
	
	/**
	 * The player's status picks the follow mode: PLAYER_HOTU uses hotuMove, PLAYER_MATU uses
	 * matuMove, and any other value falls back to hotuMove.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		switch (mPlayerStatus) {
		case RoleSetting.PLAYER_HOTU:
			hotuMove();
			break;
		case RoleSetting.PLAYER_MATU:
			matuMove();
			break;
		default:
			hotuMove();
			break;
		}
	}
	
	/**
	 * Keeps a distance from the player. When the horizontal gap exceeds 100 it walks toward the
	 * player; otherwise it stops if it is walking. With the player at 300, a slave at 150 has a
	 * gap of 150 and moves right, while a slave at 250 has a gap of 50 and stops. A gap of exactly
	 * 100 counts as close.
	 */
	private void hotuMove() {
		float slaveRoleX = getRoleSprite().getX();
		float slaveSpaceX = 0f;
		int status = 0;
		if (roleX > slaveRoleX) {
			slaveSpaceX = roleX - slaveRoleX;
			status = STATUS_PIC_RIGHT;
		} else {
			slaveSpaceX = slaveRoleX - roleX;
			status = STATUS_PIC_LEFT;
		}
		if (slaveSpaceX > FOLLOW_DISTANCE) {
			move(status);
		} else {
			if (isMove())
				stop();
		}
	}
	
	/**
	 * Stays ahead of the player on the side the player faces. Both half widths come from the same
	 * sprite and cancel, so when the player faces right the slave stops once its x minus the
	 * player's x reaches 100 and otherwise walks right. With the player at 300, a slave at 350
	 * walks and a slave at 400 stops. Any other facing value leaves the slave as it is.
	 */
	private void matuMove() {
		float slaveRoleX = getRoleSprite().getX();
		if (mPlayerPicStatus == STATUS_PIC_RIGHT) {
			if(slaveRoleX + getRoleSprite().getHalfWidth() - (roleX + getRoleSprite().getHalfWidth()) >= FOLLOW_DISTANCE ) {
				if (isMove())
					stop();
			} else {
				move(STATUS_PIC_RIGHT);
			}
		}else if (mPlayerPicStatus == STATUS_PIC_LEFT) {
			if(roleX + getRoleSprite().getHalfWidth() - (slaveRoleX + getRoleSprite().getHalfWidth()) >= FOLLOW_DISTANCE ) {
				if (isMove())
					stop();
			} else {
				move(STATUS_PIC_LEFT);
			}
		}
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

	/**
	 * Timer that makes a standing slave attack on its own. An update before nextTime, or while
	 * moving or attacking, does nothing; otherwise it attacks and waits 3000 ms. nextTime starts
	 * at 0, so the first idle update attacks at once.
	 */
	private class AttackHandler implements IUpdateHandler {
		private long nextTime = 0;

		private final static int DEFAULT_TIME = 3000;

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// elapsedRealtime counts milliseconds since boot and does not jump with wall-clock
			// changes.
			long now = SystemClock.elapsedRealtime();
			if (now < nextTime) {
				return;
			}
			if (isMove()) {
				return;
			}
			if (isAttack()) {
				return;
			}
			attack();
			// The wait is set even when attack refuses to run, as it does for a dead slave.
			nextTime = now + DEFAULT_TIME;
		}
	}

	@Override
	public void death() {
		
	}
	
	/**
	 * Plays only the base collide sound and leaves the control state unchanged, so a hit does not
	 * block following.
	 */
	@Override
	public void runCollideAnimate() {
		super.runCollideAnimate();
	}
	
}
