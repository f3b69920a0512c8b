/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: the root of
 * an entity tree, built with a number of layer entities (later layers are drawn on top). It updates
 * its background and tree, and a child scene; a child scene set with modal update is the only thing
 * updated, and one set with modal touch is the only thing touched.
 * Touches, in scene coordinates, go to the registered areas, the latest registered first, visible
 * or not: an area's own onAreaTouched() is asked first, and if it returns false the area touch
 * listener; the first area that handles the event takes it. With touch-area binding, the area that
 * handled a pointer's DOWN gets its MOVE and UP first, wherever they are. An event no area handles
 * goes to the scene touch listener.
 */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class Scene extends Entity {

	private IBackground mBackground = null;

	private Scene mChildScene = null;
	private boolean mChildSceneModalUpdate = false;
	private boolean mChildSceneModalTouch = false;

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private boolean mTouchAreaBindingEnabled = false;
	private IOnAreaTouchListener mOnAreaTouchListener = null;
	private IOnSceneTouchListener mOnSceneTouchListener = null;

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity());
		}
	}

	public IBackground getBackground() {
		return mBackground;
	}

	public void setBackground(final IBackground pBackground) {
		mBackground = pBackground;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	/**
	 * Nothing is drawn, so pModalDraw has no effect.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
			final boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		if (!pTouchAreaBindingEnabled) {
			mTouchAreaBindings.clear();
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene != null && mChildSceneModalUpdate) {
			childScene.onUpdate(pSecondsElapsed);
			return;
		}
		if (mBackground != null) {
			mBackground.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = mChildScene;
		if (childScene != null) {
			final boolean handledByChild = childScene.onSceneTouchEvent(pSceneTouchEvent);
			if (handledByChild || mChildSceneModalTouch) {
				return handledByChild;
			}
		}

		final Integer pointerID = pSceneTouchEvent.getPointerID();
		final boolean isActionDown = pSceneTouchEvent.isActionDown();
		if (mTouchAreaBindingEnabled && !isActionDown) {
			final ITouchArea boundTouchArea = mTouchAreaBindings.get(pointerID);
			if (boundTouchArea != null) {
				if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
					mTouchAreaBindings.remove(pointerID);
				}
				if (onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
					return true;
				}
			}
		}

		final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (mTouchAreas.contains(touchArea)
					&& touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if (mTouchAreaBindingEnabled && isActionDown) {
					mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}

		if (mOnSceneTouchListener != null) {
			return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(),
				pSceneTouchEvent.getY());
		if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
			return true;
		}
		return mOnAreaTouchListener != null
				&& mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}

	public interface ITouchArea {

		boolean contains(float pSceneX, float pSceneY);

		float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnAreaTouchListener {

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
				float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {

		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
