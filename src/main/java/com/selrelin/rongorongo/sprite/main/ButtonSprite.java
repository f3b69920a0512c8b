/*
 * Builds a tiled button that always starts on tile 0, optionally carries a centred text label, and
 * plays a menu sound when pressed.
 */
package com.selrelin.rongorongo.sprite.main;

import android.content.Context;

import com.selrelin.rongorongo.sprite.text.DoubleText;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;

import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ButtonSprite extends MoaibotTiledSprite{

	/*************************************
	 * 常數設定區
	 *************************************/
	private static final int STATUS_NORMAL = 0;
	private static final int TEXT_MAX_LENGTH = 20;
	/*************************************
	 * private區
	 *************************************/
	private DoubleText mText;

	public ButtonSprite(Context context, float pX, float pY, TiledTextureRegion pTiledTextureRegion, String pText) {
		super(pX, pY, pTiledTextureRegion);
		setCurrentTileIndex(STATUS_NORMAL);

		// Without text no label child is created; the texture-only constructor never makes one.
		if(pText != null){
			mText = new DoubleText(context, MenuTexturePool.FONT, pText, TEXT_MAX_LENGTH);

			// Centres the label: a 200-wide button with an 80-wide label puts it at x = 60,
			// relative to the button since it is attached as a child.
			float mTextAlignX = this.getWidth()/2 - mText.getWidth()/2 ;
			float mTextAlignY = this.getHeight()/2 - mText.getHeight()/2;
			mText.setPosition(mTextAlignX, mTextAlignY);
			attachChild(mText);
		}
	}

	public ButtonSprite(TiledTextureRegion pTiledTextureRegion) {
		super(pTiledTextureRegion);
		setCurrentTileIndex(STATUS_NORMAL);
	}

	/**
	 * 初始化狀態
	 */
	public void initTiledIndex(){
		this.setCurrentTileIndex(STATUS_NORMAL);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean mResult;
		// A press only plays the sound and reports false without reaching the superclass; moves
		// and releases go to the superclass handler, whose result is returned.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			MenuTexturePool.playSound();
			mResult = false;
		}
		else{
			mResult = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY) ;
		}
		return mResult;
	}

}
