/*
 * Main menu layer. The constructor creates and attaches the buttons, a scrolling text strip and a
 * special button, and chooses the vertical spacing from the device resolution class. init() must
 * run afterwards: it makes this layer the scene's area-touch handler, lays the run text along the
 * bottom with Play above it on the right, and stacks the Moaicity, more-games, award and shop
 * buttons upward on the left, registering their touch areas and showing them. On ACTION_DOWN each
 * button maps to one HomeActivity.MenuListener callback, and clear() hides the main buttons and
 * drops every touch area on the scene.
 */
package com.selrelin.rongorongo.layer.menu;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.activity.HomeActivity;
import com.selrelin.rongorongo.sprite.main.ButtonSprite;
import com.selrelin.rongorongo.sprite.main.RunText;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;
import com.selrelin.rongorongo.utils.AnalyticsUtils;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuLayer extends Entity implements Scene.IOnAreaTouchListener {

	private static final String TAG = MenuLayer.class.getSimpleName();

	/** 镜头 **/
	private Camera mCamera = null;

	/** 当前菜单场景元素 **/
	// 按钮
	private ButtonSprite mPlay = null;
	private ButtonSprite mAward = null;
	private ButtonSprite mShop = null;
	private ButtonSprite mMoregame = null;
	private ButtonSprite mMoaicity = null;
	// 特殊按钮
	private MoaibotSprite mFacebook = null;
	private ButtonSprite mSpecial = null;
	// 跑马灯
	private RunText mRunText = null;

	/** 屏幕的宽度,高度 **/
	private float screenWidth = 0f;
	private float screenHeight = 0f;

	/** 按钮间距 **/
	private final float mXspace ;
	/**
	 * Vertical gap between stacked buttons; unlike the fixed horizontal gap, it is reassigned from
	 * the resolution class in the constructor.
	 */
	private float mYspace;

	/** 菜单场景层监听器 **/
	private HomeActivity.MenuListener mListener = null;

	/** 当前场景 **/
	private Scene scene = null;

	/**
	 * 菜单场景层构造器
	 * 
	 * @param scene
	 * @param context
	 * @param pCamera
	 * @param menuListener
	 */
	public MenuLayer(Scene scene, Context context, Camera pCamera,
			HomeActivity.MenuListener menuListener) {

		this.screenWidth = pCamera.getWidth();
		this.screenHeight = pCamera.getHeight();

		this.mCamera = pCamera;
		this.mListener = menuListener;
		this.scene = scene;

		// 20 dp converted to pixels is the horizontal margin, and mYspace takes the same value
		// until the resolution switch overrides it.
		mXspace = SysUtils.dip2Px(context, 20f);
		mYspace = mXspace;
		Resolution res = CameraHelper.findVirtualResolution(context);
		// LDPI screens get a tight 2 dp gap, XLARGE keeps 20 dp, and every other class uses 5 dp.
		switch (res) {

		case LDPI:
			LogUtils.d(TAG, "LDPI");
			mYspace = SysUtils.dip2Px(context, 2.0f);
			break;

		case XLARGE:
			LogUtils.d(TAG, "平版");
			mYspace = mXspace;
			break;

		default:
			LogUtils.d(TAG, "其它");
			mYspace = SysUtils.dip2Px(context, 5.0f);
			break;

		}
		
		/*=============================
		 * 初始化Buttons
		 ==============================*/
		// 玩游戏
		this.mPlay = new ButtonSprite(context, 0f, 0f, MenuTexturePool.MENU_BUTTON.clone(), context.getString(R.string.menu_play));
		this.attachChild(mPlay);
		
		// 成就榜
		this.mAward = new ButtonSprite(context, 0f, 0f, MenuTexturePool.MENU_BUTTON.clone(), context.getString(R.string.menu_award));
		this.attachChild(mAward);
		// 游戏商店
		this.mShop = new ButtonSprite(context, 0f, 0f, MenuTexturePool.MENU_BUTTON.clone(), context.getString(R.string.menu_shop));
		this.attachChild(mShop);
		// 更多游戏
		this.mMoregame = new ButtonSprite(context, 0f, 0f, MenuTexturePool.MENU_BUTTON.clone(), context.getString(R.string.menu_more_game));
		this.attachChild(mMoregame);
		// 游戏城市
		this.mMoaicity = new ButtonSprite(MenuTexturePool.MENU_MOAICITY);
		this.attachChild(mMoaicity);
		// 脸书
		this.mFacebook = new MoaibotSprite(MenuTexturePool.MENU_FACEBOOK);
		this.attachChild(mFacebook);
		// 跑马灯
		this.mRunText = new RunText(context, pCamera, context.getString(R.string.login_no_run_text), context.getString(R.string.login_yes_run_text));
		this.attachChild(mRunText);
		// 整合游戏城市
		this.mSpecial = new ButtonSprite(context, 0f, 0f, MenuTexturePool.MENU_BUTTON.clone(), context.getString(R.string.menu_special));
		this.attachChild(mSpecial);
	
	}

	/**
	 * 初始化菜单场景
	 */
	public void init() {

		// Replaces whatever area-touch listener the scene had, so touches on this menu reach
		// onAreaTouched.
		this.scene.setOnAreaTouchListener(this);

		/*=============================
		 * 按钮摆放与触碰区域设定
		 ==============================*/
		// 设定跑马灯宽度
		this.mRunText.setWidth(screenWidth);
		// 设定跑马灯位置
		float x = 0f;
		// The strip's bottom edge meets the screen bottom, e.g. a height of 480 and a strip 30
		// high give y 450.
		float y = screenHeight - mRunText.getHeight();
		mRunText.setPosition(x, y);
		mRunText.run();
		
		// 游戲開始的按鈕顯示與作用
		x = screenWidth - this.mPlay.getWidth() - mXspace;
		y = mRunText.getY() - mYspace - this.mPlay.getHeight();
		this.mPlay.setPosition(x, y);
		this.scene.registerTouchArea(this.mPlay);
		
		LogUtils.d(TAG, "mRunText x,y = %1$s,%2$s", this.mRunText.getX(), this.mRunText.getY());

		// 游戲城市按钮显示
		x = mCamera.getMinX() + mXspace;
		y = mPlay.getY();
		this.mMoaicity.setPosition(x,y);
		this.scene.registerTouchArea(mMoaicity);

		// 更多游戏的按钮顯示與作用
		x = this.mMoaicity.getX();
		y = this.mMoaicity.getY() - this.mMoregame.getHeight() - mYspace;
		this.mMoregame.setPosition(x, y);
		this.scene.registerTouchArea(this.mMoregame);

		// 成就榜的按钮顯示與作用
		x = this.mMoaicity.getX();
		y = this.mMoregame.getY() - this.mAward.getHeight() - mYspace;
		this.mAward.setPosition(x, y);
		this.scene.registerTouchArea(this.mAward);
		
		// 游戏商店的按钮顯示與作用
		x = this.mMoaicity.getX();
		y = this.mAward.getY() - this.mShop.getHeight() - mYspace;
		this.mShop.setPosition(x, y);
		this.scene.registerTouchArea(this.mShop);
		
		// 脸书的按钮作用
		this.scene.registerTouchArea(this.mFacebook);
		
		/*=============================
		 * 整合游戏城市
		 ==============================*/
		// 整合游戏的按钮顯示與作用
		x = this.mPlay.getX();
		y = mPlay.getY() - mPlay.getHeight() - mYspace;
		this.mSpecial.setPosition(x, y);
		// 先設定不可見
		this.mSpecial.setVisible(false);

		this.show();
		
	}

	/**
	 * 清除菜单场景
	 */
	public void clear() {

		// Hides the five main buttons and resets the tile index of the four text buttons; the run
		// text, Facebook and special buttons keep their visibility, while clearTouchAreas removes
		// every registration on the scene, including the special button's.
		LogUtils.d(TAG, "MenuLayer Clear");

		// 按钮
		mPlay.setVisible(false);
		mPlay.initTiledIndex();
		mAward.setVisible(false);
		mAward.initTiledIndex();
		mShop.setVisible(false);
		mShop.initTiledIndex();
		mMoregame.setVisible(false);
		mMoregame.initTiledIndex();
		mMoaicity.setVisible(false);
		// 清除所有MenuLayer上的触碰区域，换场景使用
		scene.clearTouchAreas();

	}

	/**
	 * 显示菜单场景
	 */
	private void show() {

		// Shows only the five main buttons; the special button's visibility is handled by init()
		// and showSpecialMenu().
		this.mPlay.setVisible(true);
		this.mAward.setVisible(true);
		this.mShop.setVisible(true);
		this.mMoregame.setVisible(true);
		this.mMoaicity.setVisible(true);
		
	}

	/**
	 * 登入成功显示跑马灯文字
	 */
	public void showLoginText() {
		this.mRunText.showLoginText();
	}

	/**
	 * 显示游戏城市整合菜单
	 */
	public void showSpecialMenu() {
		// 判断用户是否登入
		if (MoaiCitySDK.getUser().isLogin()) {
			// Does nothing for a logged-out user.
			this.mSpecial.setVisible(true);
			scene.registerTouchArea(mSpecial);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Starts true and becomes false only when an ACTION_DOWN hits none of this layer's areas,
		// so moves, ups and other actions always return true.
		boolean returnValue = true;

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

			// 游戏开始
			if (pTouchArea == this.mPlay) {
				// Play alone clears the menu, hiding the buttons and removing all touch areas,
				// before asking the listener to open role selection.
				LogUtils.d(TAG, "play touch");
				AnalyticsUtils.trackEvent("MENU", "CLICK", "PLAY", 1);
				// 清除场景
				this.clear();
				// 调用接口选择角色
				this.mListener.choiceRole();
			}
			// 成就榜
			else if (pTouchArea == this.mAward) {
				AnalyticsUtils.trackEvent("MENU", "CLICK", "AWARD", 1);
				mListener.achievement();
			}
			// 游戏商店
			else if (pTouchArea == this.mShop) {
				AnalyticsUtils.trackEvent("MENU", "CLICK", "SHOP", 1);
				mListener.store();
			}
			// 更多游戏
			else if (pTouchArea == this.mMoregame) {
				AnalyticsUtils.trackEvent("MENU", "CLICK", "MORE_GAME", 1);
				mListener.moreGame();
			}
			// 游戏城市
			else if (pTouchArea == this.mMoaicity) {
				AnalyticsUtils.trackEvent("JOIN", "MOAICITY", "MOAICITY_HOME", 1);
				mListener.moaicity();
			}
			else if (pTouchArea == this.mFacebook) {
				AnalyticsUtils.trackEvent("MENU", "CLICK", "FACEBOOK", 1);
				mListener.facebook();
			}
			else if (pTouchArea == this.mSpecial ) {
				mListener.specialAwards();
			}
			else {
				returnValue = false;
			}

		}

		return returnValue;

	}

}
