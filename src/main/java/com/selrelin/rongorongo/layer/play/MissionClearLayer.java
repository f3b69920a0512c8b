/*
 * Builds and plays the level-clear screen. The constructor creates the title words, background,
 * chest, tip text, seal and OK button, and init lays them out around the centred background, hides
 * most of them and hides the whole layer. runAnimate registers touch handling and starts a chain:
 * the title words slide in, the background rises once the second word lands, and the chest and tip
 * appear when it stops. Tapping the chest fades in the seal and shows OK, whose tap calls finish;
 * runAnimate does not change this layer's own visibility.
 */
package com.selrelin.rongorongo.layer.play;

import android.content.Context;
import android.opengl.GLES11;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.interfaces.OnAwardListener;
import com.selrelin.rongorongo.interfaces.OnGameEndListener;
import com.selrelin.rongorongo.setting.level.Level;
import com.selrelin.rongorongo.sprite.gameover.Chest;
import com.selrelin.rongorongo.sprite.gameover.GameoverBg;
import com.selrelin.rongorongo.sprite.main.ButtonSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;

/**
 * MissionClear Layer
 * 
 * 此layer成員有<p>
 * 1. 過關字樣<br>
 * 2. 封印<br>
 * 3. 寶箱<br>
 * 4. 返回鈕<br>
 */
public class MissionClearLayer extends Entity implements
        Scene.IOnAreaTouchListener {
	private static final String TAG = MissionClearLayer.class.getSimpleName();

	private Camera mCamera = null;
	private MoaibotSprite mission = null;
	private MoaibotSprite clear = null;
	private MoaibotSprite seal = null;
	private ButtonSprite buttonOk = null;
	private GameoverBg gameoverBg = null;
	private Chest chest = null;
	private ChangeableText tip = null;

	private OnGameEndListener mGameoverListener = null;

	/**
	 * Taken from the level in init and passed to chest.isTouch on each chest tap.
	 */
	private int mItemPercent = 0;

	public MissionClearLayer(Context context, Camera camera,
	        OnGameEndListener gameoverListener,
	        OnAwardListener awardListener) {
		mCamera = camera;
		mGameoverListener = gameoverListener;

		mission = new MoaibotSprite(0, 0, PlayTexturePool.MISSION);
		clear = new MoaibotSprite(0, 0, PlayTexturePool.CLEAR);
		seal = new MoaibotSprite(0, 0, PlayTexturePool.SEAL);
		buttonOk = new ButtonSprite(context, 0, 0, PlayTexturePool.BUTTON_OK,
		        null);
		gameoverBg = new GameoverBg(camera, PlayTexturePool.GAMEOVER_BG);
		chest = new Chest(context, PlayTexturePool.CHEST, awardListener);
		// The text's capacity equals the level_clear string's length, so it holds exactly that
		// string.
		tip = new ChangeableText(0, 0, PlayTexturePool.FONT,
		        context.getString(R.string.level_clear), context.getString(
		                R.string.level_clear).length());

		// Standard alpha blending, so the alpha of 0 set in init keeps the seal invisible until
		// the fade-in.
		seal.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * Reports the background's size as this layer's size.
	 */
	public float getWidth() {
		return gameoverBg.getWidth();
	}

	public float getHeight() {
		return gameoverBg.getHeight();
	}

	public void init(Scene scene, Level level) {

		mItemPercent = level.getItemPercent();

		// bg
		float x = ((mCamera.getMaxX() - mCamera.getMinX()) / 2F)
		        - (gameoverBg.getWidth() / 2F);
		float y = ((mCamera.getMaxY() - mCamera.getMinY()) / 2F)
		        - (gameoverBg.getHeight() / 2F);
		gameoverBg.setPosition(x, y);
		gameoverBg.setVisible(false);
		this.attachChild(gameoverBg);

		// chest
		chest.init();
		// The chest is centred across the background and its top sits one third of the way down,
		// e.g. a background at y 40 and 300 tall puts it at y 140.
		x = gameoverBg.getX() + (gameoverBg.getWidth() / 2F)
		        - (chest.getWidth() / 2F);
		y = gameoverBg.getY() + (gameoverBg.getHeight() / 3F);
		chest.setPosition(x, y);
		chest.setVisible(false);
		this.attachChild(chest);

		// tip
		x = ((mCamera.getMaxX() - mCamera.getMinX()) / 2F)
		        - (tip.getWidth() / 2F);
		y = chest.getY() + chest.getHeight();
		tip.setPosition(x, y);
		tip.setVisible(false);
		this.attachChild(tip);

		// ok button
		x = ((mCamera.getMaxX() - mCamera.getMinX()) / 2F)
		        - (this.buttonOk.getWidth() / 2F);
		y = tip.getY() + tip.getHeight();
		this.buttonOk.setPosition(x, y);
		this.buttonOk.setVisible(false);
		this.attachChild(buttonOk);

		// seal
		x = (gameoverBg.getX() + gameoverBg.getWidth()) - (seal.getWidth());
		y = (gameoverBg.getY() + gameoverBg.getHeight()) - (seal.getHeight());
		seal.setPosition(x, y);
		seal.setAlpha(0);
		this.attachChild(seal);

		// mission
		x = ((mCamera.getMaxX() - mCamera.getMinX()) / 2F)
		        - (mission.getWidth() / 2F);
		y = gameoverBg.getY();
		mission.setPosition(x, y);
		this.attachChild(mission);

		// clear
		x = mission.getX() + mission.getWidth();
		y = mission.getY();
		clear.setPosition(x, y);
		this.attachChild(clear);

		this.setVisible(false);
	}

	public void runAnimate(Scene scene) {
		scene.setOnAreaTouchListener(this);
		// The chest registers its own touch areas; the OK button is registered now, but
		// onAreaTouched ignores it until it is visible.
		chest.registerTouchArea(scene);
		scene.registerTouchArea(this.buttonOk);

		float missionX = ((mCamera.getMaxX() - mCamera.getMinX()) / 2F)
		        - (mission.getWidth() / 2F);

		// mission朝實際位置跑
		MoveXModifier missionMove = new MoveXModifier(2f, -mission.getWidth(),
		        missionX, EaseElasticOut.getInstance());
		mission.registerEntityModifier(missionMove);

		// clear接著從外圍跑，這樣看起來就像是mission move ease停住時
		// clear才出現
		float clearX = missionX + mission.getWidth();
		// Starts one word-width past the camera's right edge; both moves take 2 s and start
		// together, and this one's finish starts bgAnimate.
		MoveXModifier clearMove = new MoveXModifier(2f,
		        mCamera.getMaxX() + clear.getWidth(), clearX,
		        new IEntityModifier.IEntityModifierListener() {
			        @Override
			        public void onModifierStarted(
			                IModifier<IEntity> pModifier,
			                IEntity pItem) {
			        }

			        @Override
			        public void onModifierFinished(
			                IModifier<IEntity> pModifier,
			                IEntity pItem) {
				        bgAnimate();
			        }
		        }, EaseElasticOut.getInstance());
		clear.registerEntityModifier(clearMove);

	}

	private void bgAnimate() {
		gameoverBg.setVisible(true);
		// The y laid out in init is the end point; the move starts from the camera's bottom edge
		// and takes 1 second.
		float gameoverBgY = gameoverBg.getY();

		// bg 往上跑
		MoveYModifier bgMove = new MoveYModifier(1f, mCamera.getMaxY(),
		        gameoverBgY, new IEntityModifier.IEntityModifierListener() {
			        @Override
			        public void onModifierStarted(
			                IModifier<IEntity> pModifier,
			                IEntity pItem) {

			        }

			        @Override
			        public void onModifierFinished(
			                IModifier<IEntity> pModifier,
			                IEntity pItem) {
				        chest.setVisible(true);
				        tip.setVisible(true);
			        }
		        }, EaseElasticOut.getInstance());
		gameoverBg.registerEntityModifier(bgMove);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	        Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
	        float pTouchAreaLocalY) {
		boolean ret = true;
		// Only ACTION_DOWN is acted on, and other actions return true. Once the chest is open,
		// further taps off the button are consumed without effect, and a tap that matches nothing
		// returns false.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (pTouchArea == buttonOk) {
				if (buttonOk.isVisible()) {
					LogUtils.d(TAG, "拜");
					mGameoverListener.finish();
				}
			} else if (chest.isOpen()) {
				LogUtils.d(TAG, "開過寶箱了，沒得點");
			} else if (chest.isTouch(pTouchArea, mItemPercent)) {
				LogUtils.d(TAG, "選擇寶箱");
				clickChestAnimate();
			} else {
				ret = false;
			}
		}
		return ret;
	}

	private void clickChestAnimate() {
		// Raises the seal's alpha from the 0 set in init to full over 2 seconds, and shows OK so
		// the player can leave.
		FadeInModifier fadeIn = new FadeInModifier(2);
		seal.registerEntityModifier(fadeIn);

		buttonOk.setVisible(true);
	}
}
