/*
 * Tiled sprite button that shows tile 0 when released and tile 1 while touched. The id given by
 * subclasses decides whether drags also count as presses.
 */
package com.selrelin.rongorongo.sprite.controller;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Button extends TiledSprite {
	
	/**
	 * Acts as the button's kind: only BUTTON_STATUS_MOVE makes isMoveButton return true.
	 */
	private int id = -1;

    private static final int BUTTON_STATUS_NORMAL = 0;
    private static final int BUTTON_STATUS_PRESS = 1;
    protected static final int BUTTON_STATUS_MOVE = 2;
    protected static final int BUTTON_STATUS_MOTION = 3;

	public Button(float pX, float pY, TiledTextureRegion pTiledTextureRegion, int id) {
		super(pX, pY, pTiledTextureRegion);
		this.id = id;
	}
	
	public void initTiled() {
		setCurrentTileIndex(BUTTON_STATUS_NORMAL);
	}
	
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// move buttons react to every action, other buttons ignore drags
		if(isMoveButton() || pSceneTouchEvent.getAction() != TouchEvent.ACTION_MOVE) {
	        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
	            setCurrentTileIndex(BUTTON_STATUS_NORMAL);
	        } else {
	            setCurrentTileIndex(BUTTON_STATUS_PRESS);
	        }
			// Returning false leaves the event unhandled, so the scene can keep dispatching it. A
			// drag on a non-move button returns true below and leaves the tile unchanged.
			return false;
		} 
		return true;
	}
	
	
	private boolean isMoveButton(){
		switch(id){
		case BUTTON_STATUS_MOVE:
			return true;
		default:
			return false;
		}
	}

}
