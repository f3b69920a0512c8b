/*
 * Shows the player's portrait tile with a frame and, to its right, a health bar built from a frame
 * and an HpSprite. refreshHp turns a new hit-point value into a width to remove from the bar,
 * keeping the previous value for the next call.
 */
package com.selrelin.rongorongo.sprite.main;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.sprite.hp.HpSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PlayerHpSprite extends TiledSprite {

	private final static String TAG = PlayerHpSprite.class.getSimpleName();


	private HpSprite hpSprite = null;
	private Sprite iconFrame = null;
	private Sprite bloodFrame = null;

	private float mHp = 0;

	public PlayerHpSprite(TiledTextureRegion iconTexture, float hp){
		super(0,0,iconTexture);

		mHp = hp;
		iconFrame = new Sprite(0, 0, PlayTexturePool.ICON_FRAME);
		attachChild(iconFrame);

		bloodFrame = new Sprite((iconFrame.getX() + iconFrame.getWidth()), iconFrame.getY(), PlayTexturePool.BLOOD_FRAME);
		attachChild(bloodFrame);

		hpSprite = new HpSprite(bloodFrame.getX(), bloodFrame.getY(), PlayTexturePool.BLOOD.getWidth(), PlayTexturePool.BLOOD.getHeight(), PlayTexturePool.BLOOD);
		attachChild(hpSprite);

	}

	public void refreshHp(float hp){
		// The removed width is the current width times (1 - hp / previous): previous 100, new 80
		// and a 200-wide bar give a ratio of 1.25 and 200 - 160 = 40. With a positive previous
		// value, an hp of 0 makes the ratio infinite and removes the whole width.
		float subPercent = mHp / hp;
		float hpLineSubHp = hpSprite.getWidth() - (hpSprite.getWidth() / subPercent);
		LogUtils.d(TAG, "剩餘血量 = %1$s, 玩家hp = %2$s, 扣血比例 = %3$s", hp, mHp, subPercent);
		LogUtils.d(TAG, "血條寬度 = %1$s, 要扣掉的寬度 = %2$s", hpSprite.getWidth(), hpLineSubHp);
		hpSprite.bloodLoss(hpLineSubHp);
		LogUtils.d(TAG, "剩下的血條寬度 = %1$s", hpSprite.getWidth());
		mHp = hp;
		LogUtils.d(TAG, "hp sprite x,y= %1$s", hpSprite.getX(), hpSprite.getY());
	}


	public void refreshIcon(int index){
		setCurrentTileIndex(index);
	}


}
