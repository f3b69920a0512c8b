/*
 * Plays the game-over sequence over the current camera view and reports when the player confirms
 * it. The caller constructs the layer, calls init to attach its sprites, then calls runAnimate
 * with the scene. A full-screen black rectangle fades in over 3 seconds. Its finish listener fades
 * in the light and the soul, and the light's finish listener drops the game-over sprite to the
 * screen centre and shows the OK button. A touch-down on OK calls the game-end listener's finish.
 */
package com.selrelin.rongorongo.layer.play;

import android.content.Context;
import android.opengl.GLES20;

import com.selrelin.rongorongo.interfaces.OnGameEndListener;
import com.selrelin.rongorongo.sprite.main.ButtonSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.MoaibotAnimatedSprite;
import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;

public class MissionFailedLayer extends Entity implements  Scene.IOnAreaTouchListener {
	private static final String				TAG			= MissionFailedLayer.class.getSimpleName();
	
	private Rectangle						bg			= null;
	private MoaibotSprite					gameover		= null;
	private MoaibotSprite					light		= null;
	private ButtonSprite					buttonOk		= null;
	private MoaibotAnimatedSprite			soul			= null;
	
	private OnGameEndListener			mListener		= null;

	public MissionFailedLayer(Context context, Camera mCamera, OnGameEndListener listener){
		this.mListener = listener;
		
		// Sized to the camera but placed at the origin; runAnimate moves it to the camera's
		// current corner before fading.
		bg = new Rectangle(0,0,mCamera.getWidth(), mCamera.getHeight());
		bg.setColor(0, 0, 0);
		// Starts fully transparent so the 3-second FadeInModifier takes it to opaque black.
		bg.setAlpha(0);
		
		gameover     = new MoaibotSprite(PlayTexturePool.GAMEOVER);
		gameover.setVisible(false);
		
		light        = new MoaibotSprite(PlayTexturePool.LIGHT);
		light.setAlpha(0);
		// Standard alpha blending, so the light's alpha fade shows over the black background.
		light.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		buttonOk     = new ButtonSprite(context, 0, 0, PlayTexturePool.BUTTON_OK, null);
		buttonOk.setVisible(false);
		
		soul         = new MoaibotAnimatedSprite(PlayTexturePool.SOUL);
		soul.setAlpha(0);
		soul.setVisible(false);
	}
	
	public void init(){
		// Attach order is draw order: the background is drawn first and the OK button last, on top
		// of everything.
		attachChild(bg);
		attachChild(light);
		attachChild(soul);
		attachChild(gameover);
		attachChild(buttonOk);
	}

	public void runAnimate(Camera mCamera, Scene scene) {
		// Makes this layer the scene's area-touch listener, replacing any listener the scene had,
		// and registers only the OK button as a touch area.
		scene.setOnAreaTouchListener(this);
		scene.registerTouchArea(buttonOk);
		
		float fadeInTime = 3.0f;

		// The camera may have scrolled during play, so the background is placed at the camera's
		// current minimum corner rather than at zero.
		bg.setPosition(mCamera.getMinX(), mCamera.getMinY());
		bg.registerEntityModifier(new FadeInModifier(fadeInTime, new BgModifierListener(mCamera)));
	}

	private class BgModifierListener implements org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener{
		float fadeInTime = 3.0f;
		Camera mCamera = null;
		
		public BgModifierListener(Camera camera){
			mCamera = camera;
		}
		
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// Centres the light horizontally on the camera, with its top at the camera's top edge.
			float lightX = mCamera.getCenterX() - light.getHalfWidth();
			float lightY = mCamera.getMinY();
			
			light.setPosition(lightX, lightY);
			light.registerEntityModifier(new FadeInModifier(fadeInTime, new LightModifierListener(mCamera)));
			
			// Centres the soul on the light and rests its bottom on the light's bottom, e.g. light
			// at y 0 with height 400 and soul height 100 gives soulY 300.
			float soulX = light.getX() + light.getHalfWidth() - soul.getHalfWidth();
			float soulY = light.getY() + light.getHeight() - soul.getHeight();
			soul.setPosition(soulX, soulY);
			soul.setVisible(true);
			
			// The soul fades in alongside the light, both over 3 seconds; only when its own fade
			// ends does it start animating with 180 ms frames.
			soul.registerEntityModifier(new FadeInModifier(fadeInTime, new IEntityModifier.IEntityModifierListener(){
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					soul.animate(180L);
				}
			}));
			
		}
	}
	
	private class LightModifierListener implements org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener{
		float moveYTime = 2.0f;
		Camera mCamera  = null;
		
		public LightModifierListener( Camera camera){
			mCamera = camera;
		}
		
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// The game-over sprite is centred horizontally and starts at its initial Y, which is
			// also the start value of the MoveYModifier below.
			gameover.setCenterPosition(mCamera.getCenterX(), gameover.getInitialY());
			gameover.setVisible(true);
			// Target Y that centres the sprite vertically in the camera; the elastic ease makes it
			// bounce there over 2 seconds.
			float goY = mCamera.getCenterY() - gameover.getHalfHeight();
			gameover.registerEntityModifier(new MoveYModifier(moveYTime, gameover.getInitialY(), goY, EaseElasticOut.getInstance()));

			// Places the OK button flush against the camera's bottom-right corner.
			float okX = mCamera.getMaxX() - buttonOk.getWidth();
			float okY = mCamera.getMaxY() - buttonOk.getHeight();
			buttonOk.setPosition(okX, okY);
			buttonOk.setVisible(true);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			if(pTouchArea == buttonOk){
				 mListener.finish();
			}
		}
		
		// Returns true for every touched area, consuming the event even when it is not a
		// touch-down.
		return true;
	}
}
