/*
 * Draws a health bar that shrinks from the right: the constructor records the starting width, and
 * each bloodLoss call lowers that running width and crops by the total lost so far.
 */
package com.selrelin.rongorongo.sprite.hp;

import com.selrelin.common.utils.LogUtils;

import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

public class HpSprite extends MoaibotSprite{

	private final static String TAG = HpSprite.class.getSimpleName();

	/************************************* 常數設定區 *************************************/

	private static float DEFAULT_HEIGHT = 10.0f;

	/************************************* private區 *************************************/
	private float mWidth = 0.0f;
	private float mHeight = 0.0f;
	private float mTextureWidth = 0.0f;
	private float mTextureHeight = 0.0f;

	public HpSprite(float pX, float pY, float pWidth, float pHeight,
			MoaibotTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);

		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureWidth = pTextureRegion.getWidth();
		this.mTextureHeight = pTextureRegion.getHeight();

	}

	public float getTextureWidth(){
		return mTextureWidth;
	}

	public float getTextureHeight(){
		return mTextureHeight;
	}

	/**
	 * pX is one hit, but the crop gets the cumulative loss: with a base width of 200, two hits of
	 * 40 give mWidth 160 then 120 and crops of 40 then 80; the int cast drops fractions.
	 */
	public void bloodLoss(float pX){
		mWidth -= pX;
		cropRight((int) (getBaseWidth() - mWidth));
		LogUtils.d(TAG, "X,Y = %1$s,%2$s", getX(), getY());
	}

}
