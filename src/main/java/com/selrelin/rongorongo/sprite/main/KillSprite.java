/*
 * Shows a kill counter as an icon followed by the current count and " / total". The constructor
 * only creates the three children; init attaches them, lays them out left to right and fixes the
 * overall size, and addKillCount then bumps the count and refreshes the first number.
 */
package com.selrelin.rongorongo.sprite.main;

import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class KillSprite extends Entity{

	/**************************************************
	 * 常數設定區
	 **************************************************/
	private static final String FORWARD_SLASH = " / ";
	private static final int ZERO = 0;

	/**************************************************
	 * private區
	 **************************************************/
	// 顯示圖形
	private Sprite mKill = null;
	// 顯示目前擊殺的數量
	private ChangeableText mCountMin = null;
	// 顯示該關卡要吃掉的總數
	private ChangeableText mCountMax = null;

	private float mWidth = 0.0f;
	private float mHeight = 0.0f;

	private int mKillCount = 0;

	public KillSprite(Camera pCamera) {
		// contruct
		mKill = new Sprite(0, 0, PlayTexturePool.KILL);

		mCountMin = new ChangeableText(0, 0, PlayTexturePool.FONT,
				String.format("%1$02d", ZERO), 10);
		mCountMax = new ChangeableText(0, 0, PlayTexturePool.FONT,
				String.format("%1$02d", ZERO), 10);
	}

	public void init(int pCount) {
		// 設定圖形位置
		float loactionX = 0;
		float loactionY = 0;
		mKill.setPosition(loactionX, loactionY);
		attachChild(mKill);

		// 設定數字1
		loactionX = mKill.getX() + mKill.getWidth();
		loactionY = mKill.getY();
		mCountMin.setPosition(loactionX, loactionY);
		attachChild(mCountMin);

		// 設定數字2
		loactionX = mCountMin.getX() + mCountMin.getWidth();
		loactionY = mCountMin.getY();
		mCountMax.setPosition(loactionX, loactionY);
		// The total is set before the widths are summed so that mWidth includes it; a total of 5
		// reads " / 05".
		mCountMax.setText(FORWARD_SLASH
				+ String.format("%1$02d", pCount));
		attachChild(mCountMax);

		// 整體寬
		mWidth = mKill.getWidth() + mCountMin.getWidth()
				+ mCountMax.getWidth();
		// 整體高
		mHeight = mKill.getHeight();

		// 初始顯示為0
		mCountMin.setText(String.format("%1$02d", ZERO));
	}

	public void addKillCount() {
		// Counts are zero-padded to two digits, so 7 shows as 07 and 123 as 123.
		mKillCount++;
		mCountMin.setText(String.format("%1$02d", mKillCount));
	}

	public int getKillCount() {
		return mKillCount;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
