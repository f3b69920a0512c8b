/*
 * Overlay scene that dims the whole camera view with a black rectangle at 60% opacity and shows
 * the level's name above it. The constructor only creates the pieces; start fills in the name,
 * positions it using the camera and attaches both to their layers.
 */
package com.selrelin.rongorongo.scene;

import com.selrelin.rongorongo.setting.level.Level;
import com.selrelin.rongorongo.sprite.text.LevelText;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;

public class LevelInfoScene extends Scene {

	private static int LAYOUT_COUNT = 0;
	private static final int LAYOUT_BASE = LAYOUT_COUNT++;
	private static final int LAYOUT_TEXT = LAYOUT_COUNT++;

	private static final float COVER_ALPHA = 0.6f;
	private static final int TEXT_LENGTH = 100;

	private final Camera mCamera;

	private final Rectangle mCover;

	private final LevelText mLevelName;

	public LevelInfoScene(Camera pCamera) {
		super(LAYOUT_COUNT);

		mCamera = pCamera;
		// Sized to the camera so the dimming covers the full view.
		mCover = new Rectangle(0, 0, pCamera.getWidth(), pCamera.getHeight());
		mLevelName = new LevelText(PlayTexturePool.FONT, "", TEXT_LENGTH);
	}

	public void start(Level pLevel) {

		mCover.setColor(0.0f, 0.0f, 0.0f, COVER_ALPHA);
		getChild(LAYOUT_BASE).attachChild(mCover);

		mLevelName.setText(pLevel.getLevelName());
		mLevelName.init(mCamera);
		getChild(LAYOUT_TEXT).attachChild(mLevelName);
	}
}
