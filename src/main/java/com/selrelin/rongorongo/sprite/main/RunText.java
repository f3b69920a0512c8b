/*
 * Combines a translucent mask with a scrolling TipText to form a ticker bar. The mask's size and
 * position stand for the whole entity, so width, height, x and y are read from it; setWidth sizes
 * the mask to the text height, and run starts the scroll.
 */
package com.selrelin.rongorongo.sprite.main;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;

public class RunText extends Entity {

	private static final String TAG = RunText.class.getSimpleName();
	/**********************************
	 * 常數設定區
	 **********************************/
	private static final int MASK_HEIGHT = 100;

	/**********************************
	 * private區
	 **********************************/
	private final MoaibotTiledSprite mCenterMask;
	private final TipText mText;

	private final Context mContext;
	@SuppressWarnings("unused")
	private final String mNotLoginText;
	private final String mLoginText;

	public RunText(Context context, Camera pCamera, String notLoginText, String loginText) {
		mContext = context;
		mNotLoginText = notLoginText;
		mLoginText = loginText;
		LogUtils.d("log", "not loting = %1$s,login = %2$s", notLoginText, loginText);

		// The mask gets a clone of the tip region rather than the region TipText itself uses.
		mCenterMask = new MoaibotTiledSprite((MenuTexturePool.MENU_TIP).clone());
		mCenterMask.setAlpha(0.6f);
		attachChild(mCenterMask);

		// The text starts as notLoginText and may change to loginText, so it must hold either.
		mText = new TipText(pCamera, notLoginText, Math.max(notLoginText.length(), loginText.length()));
		attachChild(mText);

	}

	public void setWidth(float pWidth) {

		Resolution res = CameraHelper.findVirtualResolution(mContext);
		// On extra-large virtual resolutions the mask is widened by 30 dip converted to pixels.
		if (res == Resolution.XLARGE) {
			mCenterMask.setSize(pWidth
					+ SysUtils.dip2Px(mContext, 30.0f), mText
					.getHeight());
		} else {
			mCenterMask.setSize(pWidth, mText.getHeight());
		}

	}

	@Override
	public void setPosition(float pX, float pY) {
		// Both children move to the same point and the entity's own position is left alone, which
		// is why getX and getY are overridden.
		mCenterMask.setPosition(pX, pY);

		mText.setPosition(pX, pY);

		LogUtils.d(TAG, "x,y = %1$s,%2$s",pX,pY);
	}

	public void run() {
		mText.run();
	}

	public float getWidth(){
		LogUtils.d(TAG, "mCenterMask w = %1$s",mCenterMask.getWidth());
		return mCenterMask.getWidth();
	}

	public float getHeight(){
		LogUtils.d(TAG, "mCenterMask h = %1$s",mCenterMask.getHeight());
		return mCenterMask.getHeight();

	}

	@Override
	public float getX(){
		return mCenterMask.getX();

	}

	@Override
	public float getY(){
		return mCenterMask.getY();

	}

	public void showLoginText(){
		// Only the text changes; the mask keeps the size set by setWidth.
		mText.setText(mLoginText);
	}
}
