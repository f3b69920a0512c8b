/*
 * Scrolls a line of tip text leftward and wraps it back to the camera's right edge once it has
 * fully left the view.
 */
package com.selrelin.rongorongo.sprite.main;

import com.selrelin.rongorongo.texturepool.MenuTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class TipText extends MoaibotTiledSprite {

	private static final float TIP_TEXT_SPD = -100.0f;

	private final ChangeableText mTipText;

	private final Camera mCamera;

	public TipText(Camera pCamera, String pText, int pCharactersMaximum) {
		super(MenuTexturePool.MENU_TIP);
		mCamera = pCamera;

		// The sprite itself is drawn fully transparent, and its reported width and height are
		// those of the text child.
		setAlpha(0.0f);
		mTipText = new ChangeableText(0, 0, MenuTexturePool.FONT_TIP, pText,
				pCharactersMaximum);
		attachChild(mTipText);


	}

	public void hide() {
		this.setVisible(false);
	}

	public void show() {
		this.setVisible(true);
	}

	public void run() {
		setVelocityX(TIP_TEXT_SPD);
	}

	public void setText(String pText) {
		mTipText.setText(pText);
	}

	@Override
	public float getHeight() {
		return mTipText.getHeight();
	}

	@Override
	public float getWidth() {
		return mTipText.getWidth();
	}
	/**	完全移出左側後，跑回右側	**/
	@Override
	protected void onPositionChanged(){
		super.onPositionChanged();

		float xWidth = getX() + mTipText.getWidth();

		// With a camera from 0 to 800 and a 300-wide text, the jump to x = 800 happens once x
		// falls below -300.
		if(xWidth < mCamera.getMinX()){
			setPosition(mCamera.getMaxX(), getY());
		}
	}

}
