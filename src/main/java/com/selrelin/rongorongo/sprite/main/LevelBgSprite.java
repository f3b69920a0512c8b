/*
 * Draws a tiled background panel with two centred text lines, a title and a changeable text, laid
 * out at one quarter and three quarters of the panel height. The title and text can swap between
 * the upper and lower slots, and show and hide act on both lines together.
 */
package com.selrelin.rongorongo.sprite.main;

import android.content.Context;

import com.selrelin.rongorongo.sprite.text.DoubleText;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;

import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class LevelBgSprite extends MoaibotTiledSprite {

	/***************************************
	 * 常數設定區
	 ***************************************/
	private static final int TEXT_MAX_LENGTH = 20;

	/***************************************
	 * private區
	 ***************************************/
	private DoubleText mTitle = null;
	private DoubleText mText = null;

	public LevelBgSprite(Context context,TiledTextureRegion pTiledTextureRegion, String title,
			String text) {
		super(pTiledTextureRegion);

		// The title keeps its own length; the text may later change to up to TEXT_MAX_LENGTH
		// characters. Neither may be null.
		mTitle = new DoubleText(context, MenuTexturePool.FONT, title, title.length());
		mText = new DoubleText(context, MenuTexturePool.FONT, text, TEXT_MAX_LENGTH);

		setTopPosition(mTitle);
		attachChild(mTitle);

		setBottomPosition(mText);
		attachChild(mText);

	}

	/**
	 * 顯示文字
	 */
	public void show() {
		mTitle.show();
		mText.show();
	}

	/**
	 * 隱藏文字
	 */
	public void hide() {
		mTitle.hide();
		mText.hide();
	}

	/**
	 * Puts the title in the upper slot and the text in the lower one; setTitleBottom does the
	 * reverse.
	 */
	public void setTitleTop() {
		if (mTitle != null) {
			setTopPosition(mTitle);
			setBottomPosition(mText);
		}

	}

	public void setTitleBottom() {
		if (mTitle != null) {
			setTopPosition(mText);
			setBottomPosition(mTitle);
		}
	}

	public void setText(String pText) {
		// The new text changes the line's width, so it is re-centred; it always goes to the lower
		// slot, even after setTitleBottom.
		mText.setText(pText);
		setBottomPosition(mText);
	}

	private void setTopPosition(DoubleText pText) {
		float mTextAlignX = this.getWidth() / 2 - pText.getWidth() / 2 ;
		// Centres the line's midpoint on the upper quarter: a 200-high panel with a 20-high line
		// gives y = 40, and the lower slot gives 140.
		float mTextAlignY = this.getHeight() / 4 - pText.getHeight() / 2;
		pText.setPosition(mTextAlignX, mTextAlignY);
	}

	private void setBottomPosition(DoubleText pText) {
		float mTextAlignX = this.getWidth() / 2 - pText.getWidth() / 2 ;
		float mTextAlignY = this.getHeight() * 3 / 4 - pText.getHeight() / 2;
		pText.setPosition(mTextAlignX, mTextAlignY);
	}

	@SuppressWarnings("unused")
	private void setCenterPosition(DoubleText pText) {
		float mTextAlignX = this.getWidth() / 2 - pText.getWidth() / 2 ;
		float mTextAlignY = this.getHeight() / 2 - pText.getHeight() / 2;
		pText.setPosition(mTextAlignX, mTextAlignY);
	}

}
