/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a text whose
 * size follows its text in its font (the widest line, and the line height per line). As in the
 * engine, a text longer than the character count given to the constructor is cut to that count.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Shape {

	private final Font mFont;
	private final int mCharactersMaximum;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final int pCharactersMaximum) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public String getText() {
		return mText;
	}

	public void setText(final String pText) {
		mText = pText.length() > mCharactersMaximum ? pText.substring(0, mCharactersMaximum) : pText;
		final String[] lines = mText.split("\n", -1);
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, mFont.getStringWidth(line));
		}
		setSize(width, lines.length * mFont.getLineHeight());
	}
}
