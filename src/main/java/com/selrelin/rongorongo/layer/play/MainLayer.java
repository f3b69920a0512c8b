/*
 * Holds the in-game HUD: a kill counter at the top right and the player HP sprite. The constructor
 * creates both, init sets the kill count from the level and attaches them, and the refresh methods
 * forward updates; onManagedUpdate keeps the layer at the camera's top-left so the HUD stays on
 * screen.
 */
package com.selrelin.rongorongo.layer.play;

import com.selrelin.rongorongo.setting.level.Level;
import com.selrelin.rongorongo.sprite.main.KillSprite;
import com.selrelin.rongorongo.sprite.main.PlayerHpSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;

/**
 * MainLayer<br>
 * 包含目前遊戲最重要的長駐資訊,<p>
 * 1. 目前的擊殺數<br>
 * 2. 人物的血量<br>
 */
public class MainLayer extends Entity {
	private static final String TAG = MainLayer.class.getSimpleName();

	private Camera camera = null;
	private KillSprite kill = null;
	private PlayerHpSprite hp = null;

	public MainLayer(Camera camera, float roleHp) {
		this.camera = camera;
		kill = new KillSprite(camera);
		hp = new PlayerHpSprite(PlayTexturePool.ICON, roleHp);
	}

	public void init(Camera camera, Level level) {
		float x, y;

		float screenWidth = camera.getWidth();

		// The width is measured after the count is set; the counter is right-aligned, so an
		// 800-wide screen and a 120-wide counter give x = 680.
		kill.init(level.getKillCount());
		x = screenWidth - kill.getWidth();
		y = 0;
		kill.setPosition(x, y);
		this.attachChild(kill);

		this.attachChild(hp);
	}

	public void refreshKillCount() {
		kill.addKillCount();
	}
	
	public void refreshRoldHp(float hpVal) {
		hp.refreshHp(hpVal);
	}

	public void refreshIcon(int index) {
		hp.refreshIcon(index);
	}

	public int getKillCount() {
		return kill.getKillCount();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		float x = camera.getMinX();
		float y = camera.getMinY();
		this.setPosition(x, y);
	}
}
