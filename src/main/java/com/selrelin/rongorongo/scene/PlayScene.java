/*
 * Runs one level of play. The constructor builds the controller, role, HUD, clear-screen and
 * animation layers. play attaches them and the level's tiled map layers into seven stacked slots,
 * and registers per-frame handlers that resolve hits both ways and, when the level has a kill
 * target, decide win or loss through the game-end listener. A level-info overlay is shown as a
 * child scene and removed by an engine timer after four seconds. missionClear and missionFailed
 * drop the scene's handlers, stop the role layer and show the matching end layer.
 */
package com.selrelin.rongorongo.scene;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.rongorongo.interfaces.OnAwardListener;
import com.selrelin.rongorongo.interfaces.OnGameEndListener;
import com.selrelin.rongorongo.interfaces.OnRoleListener;
import com.selrelin.rongorongo.layer.play.AnimateLayer;
import com.selrelin.rongorongo.layer.play.ControllerLayer;
import com.selrelin.rongorongo.layer.play.MainLayer;
import com.selrelin.rongorongo.layer.play.MissionClearLayer;
import com.selrelin.rongorongo.layer.play.MissionFailedLayer;
import com.selrelin.rongorongo.layer.play.RoleLayer;
import com.selrelin.rongorongo.setting.level.Level;
import com.selrelin.rongorongo.setting.role.RoleInfo;
import com.selrelin.rongorongo.sprite.role.RoleSprite;
import com.selrelin.rongorongo.sprite.role.SlaveSprite;
import com.selrelin.rongorongo.sprite.role.enemy.EnemySprite;
import com.selrelin.rongorongo.utils.HpUtils;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;

public class PlayScene extends Scene {

	private static final int HP_ZERO = 0;

	private static final String TAG = PlayScene.class.getSimpleName();

	/**
	 * Slots are numbered in declaration order from animate 0 up to top 6, so the level animation
	 * is drawn beneath the map and the game-over slot sits above the controls and HUD.
	 */
	private static int LAYOUT_COUNT = 0;
	private static final int LAYOUT_ANIMATE = LAYOUT_COUNT++;
	private static final int LAYOUT_TMX = LAYOUT_COUNT++;
	private static final int LAYOUT_ROLE = LAYOUT_COUNT++;
	private static final int LAYOUT_CONTROLLER = LAYOUT_COUNT++;
	private static final int LAYOUT_MAIN = LAYOUT_COUNT++;
	private static final int LAYOUT_GAMEOVER = LAYOUT_COUNT++;
	private static final int LAYOUT_TOP = LAYOUT_COUNT++;

	private Context mContext = null;
	private Camera mCamera = null;

	private ControllerLayer controllerLayer = null;
	private RoleLayer roleLayer = null;
	private MainLayer mainLayer = null;
	private MissionClearLayer missionClearLayer = null;
	private AnimateLayer animateLayer = null;

	private OnGameEndListener mGameoverListener = null;

	private final Engine mEngine;
	private final LevelInfoScene mLevelInfoScene;
	private final ShowInfoBackHandler mShowInfoBackHandler;
	private final ShowInfoHandler mShowInfoHandler;

	/**
	 * Kill target copied from the level in play; zero means no game-over handler is registered.
	 */
	private int mKillCount = 0;

	public PlayScene(Engine pEngine, Camera pCamera, Context pContext,
			RoleInfo pRoleInfo, int pKillCount,
			OnGameEndListener pGameoverListener, OnAwardListener pAwardListener) {
		super(LAYOUT_COUNT);

		mEngine = pEngine;

		mContext = pContext;
		mCamera = pCamera;
		mGameoverListener = pGameoverListener;

		this.controllerLayer = new ControllerLayer(pContext, pCamera,
				new RoleListener());

		// 初始化遊戲角色
		roleLayer = new RoleLayer(pContext, pCamera, pRoleInfo, pKillCount);

		// The HUD is seeded with the role's HP, so the role layer has to be built before it.
		mainLayer = new MainLayer(pCamera, roleLayer.getRoleHp());

		missionClearLayer = new MissionClearLayer(pContext, pCamera,
				mGameoverListener, pAwardListener);

		animateLayer = new AnimateLayer(pCamera);

		mLevelInfoScene = new LevelInfoScene(pCamera);

		mShowInfoBackHandler = new ShowInfoBackHandler();

		// The timer receives the callback that later unregisters it, so the callback is created
		// first.
		mShowInfoHandler = new ShowInfoHandler(mShowInfoBackHandler);

	}

	/**
	 * 初始化
	 */
	public void play(Level pLevel) {

		LogUtils.d(TAG, "%1$s START", pLevel.getLevelName());
		pLevel.playMusic();

		mKillCount = pLevel.getKillCount();

		// 將背景圖加入個遊戲場景
		this.setBackground(pLevel.getBackground());

		ArrayList<TMXLayer> layers = pLevel.getTMXLayers();

		for (int i = 0; i < layers.size(); i++) {
			getChild(LAYOUT_TMX).attachChild(layers.get(i));
		}

		controllerLayer.init(this, mCamera);
		getChild(LAYOUT_CONTROLLER).attachChild(controllerLayer);

		roleLayer.init(mContext, pLevel);
		getChild(LAYOUT_ROLE).attachChild(roleLayer);

		animateLayer.init(mContext, pLevel);
		getChild(LAYOUT_ANIMATE).attachChild(animateLayer);

		mainLayer.init(mCamera, pLevel);
		getChild(LAYOUT_MAIN).attachChild(mainLayer);

		missionClearLayer.init(this, pLevel);
		getChild(LAYOUT_GAMEOVER).attachChild(missionClearLayer);

		registerUpdateHandler(new EnemyCollideHandler());
		registerUpdateHandler(new PlayerCollideHandler());

		// With a kill target of zero neither the win check nor the HP-zero loss check runs for
		// this level.
		if (mKillCount != 0) {
			registerUpdateHandler(new GameOverHandler());
		}

		// The timer goes on the engine rather than the scene because the modal child scene below
		// suppresses the scene's own updates, collision handlers included, until the overlay is
		// cleared.
		mEngine.registerUpdateHandler(mShowInfoHandler);

		mLevelInfoScene.start(pLevel);
		// Drawing is not modal, so the play field stays visible under the dimmed overlay, while
		// updates and touches go only to the overlay.
		this.setChildScene(mLevelInfoScene, false, true, true);
	}

	/**
	 * 將場景中的處理器註銷
	 */
	public void unregisterUpdateHandler() {
		roleLayer.unregisterHandler();
		// Removes every handler registered on this scene, including the collision and game-over
		// handlers added in play; the role layer's own handlers are stopped first.
		clearUpdateHandlers();
	}

	/**
	 * 成功破關
	 */
	public void missionClear() {

		getChild(LAYOUT_GAMEOVER).detachChildren();

		unregisterUpdateHandler();

		roleLayer.stop();

		// The camera's current minimum corner places the clear layer over the visible part of a
		// scrolled map.
		float offsetX = mCamera.getMinX();
		float offsetY = mCamera.getMinY();

		missionClearLayer.setPosition(offsetX, offsetY);
		missionClearLayer.setVisible(true);

		getChild(LAYOUT_GAMEOVER).attachChild(missionClearLayer);

		missionClearLayer.runAnimate(this);
	}

	/**
	 * 任務失敗
	 */
	public void missionFailed() {

		unregisterUpdateHandler();
		// Dropping touch areas stops the controller from driving the role during the failure
		// sequence.
		clearTouchAreas();
		roleLayer.stop();

		this.setBackground(new ColorBackground(0f, 0f, 0f));

		// Every slot except the role slot is emptied, so only the role is left on the black
		// background while the scene fades out over two seconds.
		getChild(LAYOUT_TMX).detachChildren();
		getChild(LAYOUT_CONTROLLER).detachChildren();
		getChild(LAYOUT_MAIN).detachChildren();
		getChild(LAYOUT_GAMEOVER).detachChildren();
		getChild(LAYOUT_ANIMATE).detachChildren();
		getChild(LAYOUT_TOP).detachChildren();

		this.registerEntityModifier(new FadeOutModifier(2));

		MissionFailedLayer failedLayer = new MissionFailedLayer(mContext,
				mCamera, mGameoverListener);
		failedLayer.init();

		getChild(LAYOUT_GAMEOVER).detachChildren();
		getChild(LAYOUT_GAMEOVER).attachChild(failedLayer);

		failedLayer.runAnimate(mCamera, this);
	}

	// ////////////////////////////////
	// 內部類別 Handler
	// ////////////////////////////////

	private class PlayerCollideHandler implements IUpdateHandler {
		private static final int STATUS_NORMAL = 0;
		private static final int STATUS_COLLIDE = 1;

		@Override
		public void onUpdate(float pSecondsElapsed) {
			RoleSprite role = roleLayer.getRole();

			// No enemy hits are checked while the role is shining.
			if (!role.isShine()) {

				EnemySprite[] enemys = roleLayer.getEnemys();

				for (int i = 0; i < enemys.length; i++) {
					if (!enemys[i].isDeath()) {

						if (enemys[i].isAttack()) {
							// The enemy's weapon is tested against the role using the enemy
							// sprite's X position.
							boolean isCollide = enemys[i].getWeapon().collide(
									role, enemys[i].getRoleSprite().getX());

							if (isCollide) {
								refreshRoleHp(role, enemys[i]);
							}
						}
					}
				}
			}
		}

		private void refreshRoleHp(RoleSprite pRole, EnemySprite pEnemy) {
			// Damage applies only while isCollide is false; the collide animation is started
			// first, and the HP from HpUtils is written to both the HUD and the role.
			if (!pRole.isCollide()) {
				pRole.runCollideAnimate();
				float hp = HpUtils.calcHp(pEnemy, pRole);
				mainLayer.refreshRoldHp(hp);
				pRole.getRole().setHp(hp);
			}
		}

		@Override
		public void reset() {
		}
	}

	private class EnemyCollideHandler implements IUpdateHandler {
		/**
		 * Counts enemies this handler has killed; once it reaches the enemy array length, e.g. 3
		 * of 3, onUpdate does nothing further.
		 */
		private int index = 0;

		@Override
		public void onUpdate(float pSecondsElapsed) {
			RoleSprite role = roleLayer.getRole();
			EnemySprite[] enemys = roleLayer.getEnemys();
			SlaveSprite slave = roleLayer.getSlave();

			if (index < enemys.length) {
				for (int i = 0; i < enemys.length; i++) {
					if (!enemys[i].isDeath()) {

						// Player and slave hits on the same enemy are both applied in the same
						// frame before the death check below.
						if (role.isAttack()) {
							boolean playerIsCollide = role.getWeapon().collide(
									enemys[i], role.getRoleSprite().getX());

							if (playerIsCollide) {
								float hp = HpUtils.calcHp(role, enemys[i]);

								if (SysUtils.isDebuggable(mContext)) {
								}
								enemys[i].refreshHp(hp);

								LogUtils.d(TAG, "敵人hp = %1$s",
										enemys[i].getHp());
							}
						}

						if (slave != null) {
							if (slave.isAttack()) {
								boolean slaveIsCollide = slave.getWeapon()
										.collide(enemys[i],
												slave.getRoleSprite().getX());
								LogUtils.d(TAG, "奴隸打敵人 %1$s", slaveIsCollide);
								if (slaveIsCollide) {
									float hp = HpUtils
											.calcHp(slave, enemys[i]);
									enemys[i].refreshHp(hp);
								}
							}
						}

						// Death is checked after both hit checks, and dead enemies are skipped on
						// later frames, so each one is counted once toward the kill total and the
						// enemy count.
						if (enemys[i].getHp() <= HP_ZERO) {
							enemys[i].death();
							mainLayer.refreshKillCount();
							roleLayer.subEnemyCount();
							index++;
						}
					}
				}
			}
		}

		@Override
		public void reset() {
		}
	}

	private class GameOverHandler implements IUpdateHandler {
		@Override
		public void onUpdate(float pSecondsElapsed) {

			// Loss takes priority: when role HP is zero or below, the role dies and the listener's
			// missionFailed is called without checking kills.
			if (roleLayer.getRoleHp() <= HP_ZERO) {
				LogUtils.d(TAG, "生命值歸零，任務失敗");

				roleLayer.getRole().death();

				mGameoverListener.missionFailed("生命值歸零，任務失敗");
			} else {

				int stageKillCount = mainLayer.getKillCount();

				// Example: with a target of 5 and the HUD showing 5 kills, the scan below still
				// returns at the first living enemy, and the check repeats next frame.
				if (stageKillCount >= mKillCount) {

					int size = roleLayer.getEnemys().length;
					int deathCount = 0;
					for (int i = 0; i < size; i++) {

						if (!roleLayer.getEnemys()[i].isDeath()) {
							return;
						} else {
							if (roleLayer.getEnemys()[i].isDeath()) {
								deathCount++;
							}
						}
					}

					// Reaching here means no living enemy was found, so deathCount equals size; an
					// empty enemy array also passes, with 0 >= 0.
					if (deathCount >= size) {
						clearTouchAreas();

						LogUtils.d(TAG, "擊破數達成，遊戲結束");

						mGameoverListener
								.missionClear("擊破數達成，遊戲結束");
					} else {
						LogUtils.d(TAG, "場上還有敵人 size = %1$s ,deathCount = %2$s",
								size, deathCount);
					}
				}
			}
		}

		@Override
		public void reset() {
		}
	}

	private class ShowInfoBackHandler implements ITimerCallback {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// Fires four seconds after play registers the timer; removing the child scene hands
			// updates and touches back to the play field.
			LogUtils.d(TAG, "離開關卡資訊");
			clearChildScene();
			// The timer was built to auto-reset, so it is unregistered here to stop it firing
			// again every four seconds.
			mEngine.unregisterUpdateHandler(mShowInfoHandler);
		}

	}

	private class ShowInfoHandler extends TimerHandler {

		public ShowInfoHandler(ITimerCallback pTimerCallback) {
			super(4.0f, true, pTimerCallback);
		}

	}

	private class RoleListener implements OnRoleListener {

		@Override
		public void attack() {
			roleLayer.getRole().attack();
		}

		@Override
		public void move(int moveStatus) {
			// After the role moves, the slave, if present, gets the role's new sprite position and
			// status so it follows the player.
			roleLayer.getRole().move(moveStatus);
			SlaveSprite slave = roleLayer.getSlave();
			if (slave != null) {
				slave.setRoleXY(
						roleLayer.getRole().getRoleSprite().getX(),
						roleLayer.getRole().getRoleSprite().getY());
				slave.setPlayerPicStatus(
						roleLayer.getRole().getpStatus());
			}
		}

		@Override
		public void stop() {
			roleLayer.getRole().stop();
		}

	}
}
