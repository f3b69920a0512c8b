/*
 * Shows one star sprite that pulses forever and keeps it fixed on screen while the camera scrolls.
 * init must run once before the star exists: it places the star at a resolution-dependent x with y
 * 0, attaches a looping scale sequence and adds the star as a child. onManagedUpdate then moves
 * the whole layer to the camera's top-left corner every frame, so the star's coordinates stay
 * relative to the screen.
 */
package com.selrelin.rongorongo.layer.play;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.setting.level.Level;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.MoaibotSprite;

public class AnimateLayer extends Entity {
	private static final String TAG = AnimateLayer.class.getSimpleName();

	private MoaibotSprite starSprite = null;

	private Camera mCamera = null;

	private final int mStarX;

	public AnimateLayer(Camera camera) {
		mStarX = 458;
		mCamera = camera;
	}

	public void init(Context context, Level level) {
		// 星星圖
		float x = getStarX(context);
		starSprite = new MoaibotSprite(x, 0, Level.getSTAR());

		ScaleModifier scale1 = new ScaleModifier(2, 1F, 1.3F);
		ScaleModifier scale2 = new ScaleModifier(2, 1.3F, 1F);
		DelayModifier delay = new DelayModifier(3);
		SequenceEntityModifier sequence = new SequenceEntityModifier(scale1,
				scale2, delay);
		// One 7-second cycle is a 2 s grow to 1.3x, a 2 s shrink back to 1x, then a 3 s pause.
		LoopEntityModifier loop = new LoopEntityModifier(sequence, LoopEntityModifier.LOOP_CONTINUOUS);
		starSprite.registerEntityModifier(loop);

		this.attachChild(starSprite);
	}

	private float getStarX(Context context) {
		float starX = 458F;

		Resolution res = CameraHelper.findVirtualResolution(context);
		// Resolutions not listed keep 458; the listed ones scale it: LDPI 458 × 0.5 = 229, MDPI
		// 458 × 2/3 ≈ 305.33, XLARGE 458 × 1.5 = 687.
		switch (res) {
		case LDPI:
			starX = 229F;
			break;
		case MDPI:
			LogUtils.d(TAG, "MDPI mStarX = %1$s", (int) starX);
			starX = 305.33334F;
			break;
		case XLARGE:
			LogUtils.d(TAG, "XLARGE mStarX = %1$s", (int) starX);
			starX = 687F;
			break;
		}

		return starX;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Repositioning every frame, not once, is what keeps the star at the same spot on screen
		// as the camera moves.
		float x = mCamera.getMinX();
		float y = mCamera.getMinY();
		this.setPosition(x, y);
	}
}
