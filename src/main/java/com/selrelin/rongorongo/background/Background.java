/*
 * Builds a scene background from two or three sprite layers that scroll at their own speeds. The
 * constructor only creates the sprites at the origin. init must then be called with the camera
 * before the layers are positioned and attached. On each frame, onUpdate runs the base class
 * update and then also advances the shared parallax value by the middle layer's speed.
 */
package com.selrelin.rongorongo.background;

import android.content.Context;

import com.selrelin.common.utils.SysUtils;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Background extends BaseBackground {

	/**
	 * Passed to the base class as its parallax change per second.
	 */
	private static final float CHANGE_SECOND = 10f;
	
	private Sprite mBg;
	private Sprite mMid;
	private Sprite mFront;

	private float mBgSpd;
	private float mMidSpd;
	private float mFrontSpd;
	
	public Background(Context pContext,
			TextureRegion pBgTextureRegion, float pBgSpd,
			TextureRegion pMidTextureRegion, float pMidSpd,
			TextureRegion pFrontTextureRegion, float pFrontSpd) {	
		
		super(pContext, CHANGE_SECOND);
		
		mBg = null;
		mMid = null;
		mFront = null;
		
		mBgSpd = 0;
		mMidSpd = 0;
		mFrontSpd = 0;
		
		mBg = new Sprite(0, 0, pBgTextureRegion);
		mBgSpd = pBgSpd;
		
		mMid = new Sprite(0, 0, pMidTextureRegion);
		mMidSpd = pMidSpd;
		
		// The front layer is optional: a null region leaves mFront null and mFrontSpd at 0, and
		// init then attaches only two layers.
		if (pFrontTextureRegion != null) {
			mFront = new Sprite(0, 0, pFrontTextureRegion);
			mFrontSpd = pFrontSpd;
		}
	}
	
	@Override
	public void init(Context pContext, Camera pCamera) {	
		final float cameraHeight = pCamera.getHeight();	  
		final ParallaxEntity parallaxEntity1 = new ParallaxEntity(mBgSpd, mBg);
		attachParallaxEntity(parallaxEntity1);
	
		float midPosX = 0;
		// The middle layer is placed so its bottom sits one third of the screen above the bottom
		// edge. For example, camera height 480 and sprite height 100 give 480 - 160 - 100 = 220.
		float midPosY = cameraHeight - (cameraHeight / 3) - mMid.getHeight();
		mMid.setPosition(midPosX, midPosY);
		final ParallaxEntity parallaxEntity2 = new ParallaxEntity(mMidSpd, mMid);
		attachParallaxEntity(parallaxEntity2);

		if (mFront != null) {
			float frontPosX = 0;
			// The front layer is offset 20 dip from the top, passed through SysUtils.dip2Px.
			float frontPosY = SysUtils.dip2Px(pContext, 20f);
			mFront.setPosition(frontPosX, frontPosY);
			final ParallaxEntity parallaxEntity3 = new ParallaxEntity(mFrontSpd, mFront);
			attachParallaxEntity(parallaxEntity3);
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		// The value grows by mMidSpd times the elapsed seconds. For example, a speed of 5 over 0.2
		// s adds 1.
		mParallaxValue += mMidSpd *  pSecondsElapsed;
	}

}
