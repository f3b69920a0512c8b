/*
 * Menu background layer that holds a title sprite and a flying birdman NPC sprite. The constructor
 * builds and attaches both and starts the birdman flying at once. init() must be called afterwards
 * to centre the title horizontally at the top and fade it in over three seconds, starting from
 * full transparency.
 */
package com.selrelin.rongorongo.layer.menu;

import android.content.Context;
import android.opengl.GLES20;

import com.selrelin.rongorongo.setting.RoleSetting;
import com.selrelin.rongorongo.setting.role.BirdmanRole;
import com.selrelin.rongorongo.sprite.role.BirdmanSprite;
import com.selrelin.rongorongo.texturepool.MenuTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.sprite.Sprite;

public class AnimateLayer extends Entity {
	
	/*=============================
	 * 當前主畫面的Sprite物件
	 ==============================*/
	private Sprite title = null;
	private BirdmanSprite birdman = null;
	
	/*=============================
	 * 螢幕的寬度
	 ==============================*/
	private float screenWidth = 0.0f;
	
	public AnimateLayer(Context context, Camera pCamera) {
		
		// Camera width is captured here because init() centres the title against it.
		this.screenWidth = pCamera.getWidth();
		
		/*===============
		 * 標題
		 =================*/
		title = new Sprite(0f, 0f, MenuTexturePool.MENU_TITLE);
		/*===============
		 * 設定混合模式，以便作淡入
		 =================*/
		title.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.attachChild(title);
		
		/*===============
		 * 鳥人的動畫
		 =================*/
		birdman = new BirdmanSprite(context, pCamera, new BirdmanRole(), RoleSetting.STATUS_NPC);
		this.attachChild(birdman);
		birdman.fly();
		
	}
	
	/*====================================
	 * 標題置中並淡入
	 ====================================*/
	public void init() {
		// Centred x, e.g. a screen 800 wide and a title 400 wide give x 200.
		float x = screenWidth / 2f - title.getWidth() / 2f;
		float y = 0f;
		title.setPosition(x, y);
		title.setAlpha(0f);
		title.registerEntityModifier(new FadeInModifier(3f));
	}


}
