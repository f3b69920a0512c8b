/*
 * Role selection layer that shows two animated characters, each standing above a level panel, plus
 * an OK button. The constructor builds and attaches everything. init() must run after it: it takes
 * over the scene's area-touch listener, lays the panels out symmetrically at mid-height with the
 * characters on top and OK near the bottom, registers all five touch areas, starts the animations
 * and fills in the level text. The selection lives in mPlayerStatus: touching a character or its
 * panel selects that role, makes it run while the other idles, and calls show() on its panel and
 * hide() on the other. OK reports the selection through MenuListener.play.
 */
package com.selrelin.rongorongo.layer.menu;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.activity.HomeActivity;
import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.sprite.main.ButtonSprite;
import com.selrelin.rongorongo.sprite.main.LevelBgSprite;
import com.selrelin.rongorongo.sprite.text.DoubleText;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.GameUtils;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class RoleLayer extends Entity implements Scene.IOnAreaTouchListener {

	private static final String TAG = RoleLayer.class.getSimpleName();

	/** 定義物件的index **/
	private static final int buttonIndex = 0;
	/**
	 * Run frames are tiles 0 to 3 and idle frames are tiles 16 to 19; each of the four frames
	 * lasts 200 ms.
	 */
	private static final int moveIndex = 0;
	private static final int normalIndex = 16;
	private static final int maxIndex = 3;
	private static final int AMIMATE_TIME = 200;
	
	/** ROLE PHASE物件資訊 **/
	private AnimatedSprite hotu = null;
	private AnimatedSprite matu = null;
	private LevelBgSprite hotuLevelBg = null;
	private LevelBgSprite matuLevelBg = null;
	private ButtonSprite okButton = null;
	
	/** 觸碰控制 **/
	private Scene scene = null;
	
	/** Role Name **/
	private String hotuName = null;
	private String matuName = null;
	private final DoubleText hotuNameText = null;
	private final DoubleText matuNameText = null;
	
	/** 螢幕的寬度,高度  **/
	private float screenWidth = 0.0f;
	private float screenHeight = 0.0f;
	private float adHeight = 0.0f;
	
	/** 動畫播放時間循環 **/
	private long[] animateTimes = null;
	

	/**
	 * Currently selected role; it starts as Hotu, is kept through clear() and init(), and is the
	 * value passed to play().
	 */
	private int mPlayerStatus = RoleSetting.PLAYER_HOTU;
	
	/** 菜单场景层监听器 **/
	private HomeActivity.MenuListener mListener = null;
	
	private final Context mContext;
	/** ROLE PHASE建構子 **/
	public RoleLayer(Scene scene, Context context, Camera camera, HomeActivity.MenuListener mListener) {
		
		this.scene = scene;
		this.mListener = mListener;
		this.mContext = context;
		
		screenWidth = camera.getWidth();
		screenHeight = camera.getHeight();
		// Height in pixels of a 38 dp strip kept free at the bottom, below the OK button.
		adHeight = SysUtils.dip2Px(context, 38);
		
		hotuName = context.getString(R.string.role_name_hotu);
		matuName = context.getString(R.string.role_name_matu);
		
		/** 兩個人物的選單名稱 **/
		this.hotuLevelBg = new LevelBgSprite(context, MenuTexturePool.LEVEL_BG, hotuName, GameUtils.getHotuLevel(context));
		this.hotuLevelBg.setTitleTop();
		this.attachChild(hotuLevelBg);
		// 初始化人物
		this.hotu = new AnimatedSprite(0f, 0f, RoleTexturePool.ROLE_HOTU.clone());
		this.attachChild(hotu);
		
		this.matuLevelBg = new LevelBgSprite(context, MenuTexturePool.LEVEL_BG, matuName, GameUtils.getMatuLevel(context));
		this.matuLevelBg.setTitleTop();
		this.attachChild(matuLevelBg);
		this.matu = new AnimatedSprite(0f, 0f, RoleTexturePool.ROLE_MATU.clone());
		this.attachChild(matu);
		
		/** 按钮设定 **/
		// okButton顯示
		this.okButton = new ButtonSprite(context, 0f, 0f, MenuTexturePool.OK_BUTTON, null);
		this.attachChild(okButton);
		
		/** 动画播放及按钮图示 **/
		this.animateTimes = new long[]{AMIMATE_TIME, AMIMATE_TIME, AMIMATE_TIME, AMIMATE_TIME};
		// Characters start on their first idle tile and the button on tile 0 until init() starts
		// the animation.
		this.hotu.setCurrentTileIndex(normalIndex);
		this.matu.setCurrentTileIndex(normalIndex);
		this.okButton.setCurrentTileIndex(buttonIndex);
		
	}
	
	public void init(Context context) {
		
		// Takes over the scene's area-touch listener from whichever handler it had before.
		this.scene.setOnAreaTouchListener(this);
		
		float x = 0f;
		float y = 0f;
		/** 按钮摆放與触碰区域设定 **/
		
		/*==========
		 * okButton
		 *===========*/
		x = screenWidth / 2f - this.okButton.getWidth() / 2f;
		// OK is centred horizontally and lifted above the reserved bottom strip, e.g. a height of
		// 480, a button 60 high and a strip 57 high give y 363.
		y = screenHeight - this.okButton.getHeight() - adHeight;
		this.okButton.setPosition(x, y);
		this.scene.registerTouchArea(okButton);
		
		/*==================
		 * hotuLevelBg
		 *==================*/
		// 顯示左側選單
		x = screenWidth / 5.0f - this.hotuLevelBg.getHalfWidth();
		y = screenHeight / 2f;
		this.hotuLevelBg.setPosition(x, y);
		this.scene.registerTouchArea(hotuLevelBg);
		/*==========
		 * hotu
		 *===========*/
		// 顯示左側人物
		x = this.hotuLevelBg.getX() + this.hotuLevelBg.getHalfWidth() - this.hotu.getWidth() / 2f;
		y = this.hotuLevelBg.getY() - this.hotu.getHeight();
		this.hotu.setPosition(x,y);
		this.hotu.animate(animateTimes, moveIndex , maxIndex, true);
		this.scene.registerTouchArea(hotu);
		
		/*======================
		 * matuLevelBg
		 *=====================*/
		// 顯示右側選單
		x = screenWidth - this.hotuLevelBg.getX() - this.matuLevelBg.getWidth();
		y = this.hotuLevelBg.getY();
		this.matuLevelBg.setPosition(x, y);
		this.scene.registerTouchArea(matuLevelBg);
		/*==========
		 * matu
		 *===========*/
		// 顯示右側人物
		x = this.matuLevelBg.getX() + matuLevelBg.getHalfWidth() - this.matu.getWidth() / 2f;
		y = hotu.getY();
		this.matu.setPosition(x,y);
		this.matu.animate(animateTimes, moveIndex , maxIndex, true);
		this.scene.registerTouchArea(matu);
		// 根据目前狀態判断哪個角色奔跑
		if(this.mPlayerStatus == RoleSetting.PLAYER_HOTU) {
			roleRunAnimate(hotu, matu);
		}
		else if(this.mPlayerStatus == RoleSetting.PLAYER_MATU) {
			roleRunAnimate(matu, hotu);
		}
		this.show();
		// 初始化人物資訊
		this.initRoleInfo(context);
		LogUtils.d(TAG, "hotu進度 %1$s", GameUtils.getHotuLevel(context));
		LogUtils.d(TAG, "matu進度 %1$s", GameUtils.getMatuLevel(context));
		
	}
	
	public void clear() {
		// Only hides the sprites; their touch areas stay registered and the selection is kept.
		LogUtils.d(TAG, "RoleLayer Clear");
		// 隱藏Sprite
		/*===========
		 * hotu
		 *===========*/
		this.hotu.setVisible(false);
		/*===========
		 * matu
		 *===========*/
		this.matu.setVisible(false);
		/*===========
		 * okButton
		 *===========*/
		this.okButton.setVisible(false);
		/*===========
		 * hotuLevelBg
		 *===========*/
		this.hotuLevelBg.setVisible(false);
		/*===========
		 * matuLevelBg
		 *===========*/
		this.matuLevelBg.setVisible(false);
	}
	
	private void show() {
		
		// 顯示角色
		this.hotu.setVisible(true);
		this.matu.setVisible(true);
		
		// 顯示按鈕
		this.okButton.setVisible(true);
		
		// 顯示選單背景
		this.hotuLevelBg.setVisible(true);
		this.matuLevelBg.setVisible(true);
		
	}
	
	public void initRoleInfo(Context context) {
		
		this.hotuLevelBg.setText(GameUtils.getHotuLevel(context));
		this.matuLevelBg.setText(GameUtils.getMatuLevel(context));
		
	}
	
	/**
	 * animate人物奔跑
	 * @param runSprite
	 * @param stopSprite
	 */
	private void roleRunAnimate(AnimatedSprite runSprite, AnimatedSprite stopSprite) {
		// Argument order decides the roles: the first sprite loops its run tiles and the second
		// loops its idle tiles.
		runSprite.animate(animateTimes, moveIndex , maxIndex, true);
		stopSprite.animate(animateTimes, normalIndex , normalIndex+3, true);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// True for any non-down action; false only when a down touch misses all five areas.
		boolean returnValue = true;
		
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			
			if(pTouchArea == okButton) {
				LogUtils.d(TAG, "mPlayerStatus = %1$s", mPlayerStatus);
				// Sends the RoleSetting player constant as the role index; this layer is not
				// cleared or hidden here.
				this.mListener.play(mPlayerStatus);
			}
			else if(pTouchArea == hotu || pTouchArea == hotuLevelBg) {
				this.mPlayerStatus = RoleSetting.PLAYER_HOTU;
				this.roleRunAnimate(hotu, matu);
				this.hotuLevelBg.show();
				this.matuLevelBg.hide();
			}
			else if(pTouchArea == matu || pTouchArea == matuLevelBg) {
				this.mPlayerStatus = RoleSetting.PLAYER_MATU;
				this.roleRunAnimate(matu, hotu);
				this.matuLevelBg.show();
				this.hotuLevelBg.hide();
			}
			else {
				returnValue = false;
			}
			
		}
		
		return returnValue;
		
	}

}
