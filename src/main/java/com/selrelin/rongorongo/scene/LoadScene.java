/*
 * Single-layer scene holding the loading screen, which start places at the camera's current
 * top-left corner and then starts.
 */
package com.selrelin.rongorongo.scene;

import com.selrelin.rongorongo.layer.play.LoadingLayer;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

public class LoadScene extends Scene {

	private static final String TAG = LoadScene.class.getSimpleName();

	private static int LAYOUT_COUNT = 0;

	private static final int LAYOUT_LOADING = LAYOUT_COUNT++;

	private Camera mCamera = null;
	private LoadingLayer loadingLayer = null;

	public LoadScene(Camera pCamera) {
		super(LAYOUT_COUNT);

		mCamera = pCamera;

		// 初始化讀取中畫面
		loadingLayer = new LoadingLayer(pCamera);
		loadingLayer.setVisible(true);
		getChild(LAYOUT_LOADING).attachChild(loadingLayer);
	}

	public void start() {

		// The camera may have scrolled, so the layer is moved to its minimum corner to cover the
		// visible area.
		loadingLayer.setPosition(mCamera.getMinX(), mCamera.getMinY());

		loadingLayer.start();

	}

}
