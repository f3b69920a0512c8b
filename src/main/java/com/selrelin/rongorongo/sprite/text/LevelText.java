/*
 * Text label that centres itself in the camera view.
 */
package com.selrelin.rongorongo.sprite.text;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class LevelText extends ChangeableText {
	

	public LevelText(final Font pFont, final String pText, final int pCharactersMaximum) {
		super(0, 0, pFont, pText, pCharactersMaximum);
	}

	public void init(final Camera camera) {
		float screenWidth = camera.getWidth();
		float screenHeight = camera.getHeight();
		// Uses the current text size, so call init again after the text changes; an 800x480 camera
		// with 200x40 text gives (300, 220).
		float x = screenWidth / 2 - getWidth() / 2;
		float y = screenHeight / 2 - getHeight() / 2;

		setPosition(x, y);
	}
}
