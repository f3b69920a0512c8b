/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the base of
 * an activity run by an engine. onCreate makes the engine with onLoadEngine(), applies its
 * orientation and fullscreen, and sets the render view (a plain View here; it draws nothing, and
 * its touches go to the engine's scene through the camera). After the first onResume() has
 * returned, once: onLoadResources(), onLoadScene(), the engine's setScene, onLoadComplete(). The
 * engine ticks from then on while resumed; onPause and onDestroy stop it but keep mEngine.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseGameActivity extends Activity {

	protected Engine mEngine;

	private boolean mGameLoaded = false;
	private boolean mResumed = false;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mLoadAndStart = new Runnable() {
		@Override
		public void run() {
			if (!mResumed) {
				return;
			}
			if (!mGameLoaded) {
				onLoadResources();
				final Scene scene = onLoadScene();
				mEngine.setScene(scene);
				onLoadComplete();
				mGameLoaded = true;
			}
			mEngine.start();
		}
	};

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		final EngineOptions engineOptions = mEngine.getEngineOptions();
		if (engineOptions.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (engineOptions.getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		onSetContentView();
	}

	protected void onSetContentView() {
		final View renderView = new View(this);
		setContentView(renderView);
		setRenderView(renderView);
	}

	/**
	 * The view's touches go to the engine, scaled from the view's size to the camera's view (1:1
	 * while the view has no size). Without a multi-touch controller only the first pointer counts.
	 */
	protected void setRenderView(final View pRenderView) {
		pRenderView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
				final boolean multiTouch = mEngine.getTouchController() != null;
				switch (pMotionEvent.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					return onRenderViewTouch(pView, pMotionEvent, 0, TouchEvent.ACTION_DOWN);
				case MotionEvent.ACTION_POINTER_DOWN:
					return multiTouch
							&& onRenderViewTouch(pView, pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN);
				case MotionEvent.ACTION_UP:
					return onRenderViewTouch(pView, pMotionEvent, 0, TouchEvent.ACTION_UP);
				case MotionEvent.ACTION_POINTER_UP:
					return multiTouch
							&& onRenderViewTouch(pView, pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP);
				case MotionEvent.ACTION_CANCEL:
					return onRenderViewTouch(pView, pMotionEvent, 0, TouchEvent.ACTION_CANCEL);
				case MotionEvent.ACTION_MOVE:
					boolean handled = false;
					final int pointerCount = multiTouch ? pMotionEvent.getPointerCount() : 1;
					for (int i = 0; i < pointerCount; i++) {
						handled |= onRenderViewTouch(pView, pMotionEvent, i, TouchEvent.ACTION_MOVE);
					}
					return handled;
				default:
					return false;
				}
			}
		});
	}

	private boolean onRenderViewTouch(final View pView, final MotionEvent pMotionEvent, final int pPointerIndex,
			final int pAction) {
		final Camera camera = mEngine.getCamera();
		final float scaleX = pView.getWidth() > 0 ? camera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? camera.getHeight() / pView.getHeight() : 1;
		final float sceneX = camera.getMinX() + pMotionEvent.getX(pPointerIndex) * scaleX;
		final float sceneY = camera.getMinY() + pMotionEvent.getY(pPointerIndex) * scaleY;
		return mEngine.onTouchEvent(TouchEvent.obtain(sceneX, sceneY, pAction,
				pMotionEvent.getPointerId(pPointerIndex)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mResumed = true;
		mHandler.post(mLoadAndStart);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		mHandler.removeCallbacks(mLoadAndStart);
		mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	/**
	 * The runnable runs at the start of the engine's next tick.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
