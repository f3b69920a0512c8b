/*
 * Abstract parallax background with a black (0, 0, 0) colour and a caller-given parallax change
 * per second. Subclasses build and attach their layers in init, once a camera is available.
 */
package com.selrelin.rongorongo.background;

import android.content.Context;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;

public abstract class BaseBackground extends AutoParallaxBackground {
		
	public BaseBackground(Context pContext, float pChangeSecond) {
		super(0, 0, 0, pChangeSecond);
	}
	
	public abstract void init(Context pContext, Camera pCamera);
	
}
