/*
 * Role that patrols the screen horizontally. The constructor loops tiles 0 to 3 and fly starts it
 * moving right at 200. onPositionChanged turns it around once it has left the camera view on
 * either side. Collisions and death do nothing here, and initEquip only stores the equipment
 * without placing or attaching the weapon. The camera must not be null, because every position
 * change reads its bounds.
 */
package com.selrelin.rongorongo.sprite.role;

import android.content.Context;

import com.selrelin.rongorongo.setting.role.BirdmanRole;
import com.selrelin.rongorongo.sprite.necklace.NecklaceSprite;
import com.selrelin.rongorongo.sprite.weapon.WeaponSprite;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.RoleAnimateUtils;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.MoveXModifier;

/**
 * 神鳥
 *
 */
public class BirdmanSprite extends RoleSprite {
	
	private static final String TAG = BirdmanSprite.class.getSimpleName();

	// 動畫
	private static MoveXModifier leftToRight = null;
	private static MoveXModifier rightToleft = null;
	// 每幾幀做一次移動
	private final int moveIndex = 0;
	// 飛行動畫
	private static final int MAX_INDEX = 3;
	private static final int FLY_INDEX = 0;
	private static final float FLY_SPD = 200f ;
	private Camera mCamera = null;
	
	
	public BirdmanSprite(Context context, Camera camera,BirdmanRole role, int status) {
		super(context,RoleTexturePool.ROLE_BIRDMAN.clone(),role,status);
		mCamera = camera;
		getRoleSprite().setCurrentTileIndex(RoleSprite.STATUS_DEFAULT);
		long[] animateSpd = RoleAnimateUtils.getAnimateSpds(RoleSprite.ANIMATE_COUNT);
		getRoleSprite().animate(animateSpd, FLY_INDEX, RoleSprite.MAX_INDEX, true);
	}
	
	@Override
	public void initEquip(WeaponSprite weapon,NecklaceSprite necklace) {
		mWeapon = weapon;
		mNecklace = necklace;

		
	}
	
	public void fly() {
		getRoleSprite().setVelocityX(FLY_SPD);
	}
	
	@Override
	public void death() {}

	@Override
	public void runCollideAnimate() {}
	

	@Override
	protected void onPositionChanged() {
		super.onPositionChanged();
		// It turns only once it is fully outside the view: at the left when its right edge passes
		// minX, at the right when its left edge passes maxX. For example, with bounds 0 to 800 and
		// width 64 it turns right below -64 and left above 800.
		if (getRoleSprite().getX() < mCamera.getMinX() - getRoleSprite().getWidth()) {
			getRoleSprite().getTextureRegion().setFlippedHorizontal(false);
			getRoleSprite().setVelocityX(FLY_SPD);
		} else if (getRoleSprite().getX() > mCamera.getMaxX()) {
			getRoleSprite().getTextureRegion().setFlippedHorizontal(true);
			getRoleSprite().setVelocityX(-FLY_SPD);
		}
	}

	
}
