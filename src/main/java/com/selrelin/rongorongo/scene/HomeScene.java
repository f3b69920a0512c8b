/*
 * Builds the home screen from four stacked layers (cover image, main menu, menu animation, role
 * selection) and switches between the menu page and the role-selection page. Both play and
 * choiceRole call clear first, which resets and hides the menu and role layers. Each then
 * initialises and reveals only the page it needs, so just one of the two pages is visible
 * afterwards. The cover and animation layers stay attached throughout.
 */
package com.selrelin.rongorongo.scene;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.activity.HomeActivity;
import com.selrelin.rongorongo.layer.menu.AnimateLayer;
import com.selrelin.rongorongo.layer.menu.MenuLayer;
import com.selrelin.rongorongo.layer.menu.RoleLayer;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class HomeScene extends Scene {
	private static final String TAG = HomeScene.class.getSimpleName();
	/**
	 * Each constant below takes the next value in declaration order (cover 0, menu 1, animate 2,
	 * role 3), leaving LAYOUT_COUNT at 4 for the Scene constructor; later layers draw over earlier
	 * ones.
	 */
	private static int LAYOUT_COUNT = 0;
	private static final int LAYOUT_COVER = LAYOUT_COUNT++;
	private static final int LAYOUT_MENU = LAYOUT_COUNT++;
	private static final int LAYOUT_ANIMATE = LAYOUT_COUNT++;
	private static final int LAYOUT_ROLE = LAYOUT_COUNT++;

	private MenuLayer menuLayer = null;
	private RoleLayer roleLayer = null;
	private AnimateLayer animateLayer = null;
	private Sprite cover = null;

	public HomeScene(Context pContext, Camera pCamera, HomeActivity.MenuListener pMenuListener) {
		super(LAYOUT_COUNT);
		cover = new Sprite(0, 0, MenuTexturePool.MENU_COVER);
		getChild(LAYOUT_COVER).attachChild(cover);

		// 初始化主選單
		menuLayer = new MenuLayer(this, pContext, pCamera, pMenuListener);
		menuLayer.setVisible(true);
		getChild(LAYOUT_MENU).attachChild(menuLayer);

		// 初始化動畫
		animateLayer = new AnimateLayer(pContext, pCamera);
		animateLayer.setVisible(true);
		getChild(LAYOUT_ANIMATE).attachChild(animateLayer);

		// 初始化選角頁面
		roleLayer = new RoleLayer(this, pContext, pCamera, pMenuListener);
		// Role selection starts hidden and only appears through choiceRole.
		roleLayer.setVisible(false);
		getChild(LAYOUT_ROLE).attachChild(roleLayer);
	}

	/**
	 * 初始化
	 */
	public void play() {
		LogUtils.d(TAG, "HOME SECNE PLAY");
		this.clear();
		menuLayer.init();
		animateLayer.init();
		menuLayer.setVisible(true);
		roleLayer.setVisible(false);
	}

	/**
	 * 選擇角色
	 */
	public void choiceRole(Context pContext) {
		this.clear();

		roleLayer.init(pContext);
		roleLayer.setVisible(true);
		// Fades the role page in over one second after it is made visible.
		roleLayer.registerEntityModifier(new FadeInModifier(1f));

		menuLayer.setVisible(false);
	}

	/**
	 * 將各個畫面隱藏
	 */
	private void clear() {
		LogUtils.d(TAG, "CLEAR");
		roleLayer.clear();
		roleLayer.setVisible(false);

		menuLayer.clear();
		menuLayer.setVisible(false);
	}

	/**
	 * 判斷主選單是否顯示
	 */
	public boolean menuIsVisible() {
		// False after choiceRole and true after play, so callers can tell which page is showing.
		return menuLayer.isVisible();
	}

	public void showLoginText() {
		menuLayer.showLoginText();
	}

	public void showSpecialMenu() {
		menuLayer.showSpecialMenu();
	}

	public void initRoleInfo(Context pContext) {
		roleLayer.initRoleInfo(pContext);
	}
}
