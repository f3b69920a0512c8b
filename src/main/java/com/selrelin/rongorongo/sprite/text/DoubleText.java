/*
 * Draws one string twice with the same font as a layered label: a plain copy at the origin and a
 * dark brown tinted copy shifted down a few pixels and drawn on top. Text changes go to both
 * copies, size is taken from the plain copy, and show/hide toggle only the tinted copy.
 */
package com.selrelin.rongorongo.sprite.text;

import android.content.Context;

import com.selrelin.common.utils.SysUtils;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class DoubleText extends Entity {
	private float mYspace;
	private final ChangeableText mTextTop;
	private final ChangeableText mTextBottom;

	public DoubleText(final Context context, final Font pFont,
			final String pText, final int pCharactersMaximum) {
		super();

		mYspace = 0;
		
		// 分辨率
		final Resolution res = CameraHelper.findVirtualResolution(context);
		
		// The offset is 4 dp on an XLARGE virtual resolution and 2 dp otherwise, converted to
		// pixels.
		switch (res) {
		case XLARGE:
			mYspace = SysUtils.dip2Px(context,4);
			break;
		default:
			mYspace = SysUtils.dip2Px(context,2);
			break;
		}
		

		mTextBottom = new ChangeableText(0, 0, pFont, pText,
				pCharactersMaximum);

		mTextTop = new ChangeableText(0, mYspace, pFont, pText,
				pCharactersMaximum);

		// Attached first so it renders beneath the tinted copy.
		attachChild(mTextBottom);
		mTextTop.setColor(0.227f, 0.101f, 0.000f);
		attachChild(mTextTop);

	}

	public void show() {
		mTextTop.setVisible(true);
	}

	public void hide() {
		mTextTop.setVisible(false);
	}

	public float getWidth() {
		return mTextBottom.getWidth();
	}

	public float getHeight() {
		return mTextBottom.getHeight();
	}

	public void setText(String text) {
		mTextBottom.setText(text);
		mTextTop.setText(text);
	}

}
