/*
 * Shows three treasure chests in a row; touching one plays a mist animation over it and reveals a
 * random treasure or a ghost. The constructor lays out the sprites, and init must run next to load
 * the treasure list and attach the children. registerTouchArea makes the chests touchable, and
 * isTouch opens whichever chest the scene reports. getItem then tells the award listener the
 * outcome, and searchItem saves the won item.
 */
package com.selrelin.rongorongo.sprite.gameover;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.rongorongo.interfaces.OnAwardListener;
import com.selrelin.rongorongo.setting.ItemSetting;
import com.selrelin.rongorongo.setting.item.Item;
import com.selrelin.rongorongo.sprite.item.ItemSprite;
import com.selrelin.rongorongo.sprite.main.ButtonSprite;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Chest extends Entity{
    
    private static final String TAG = Chest.class.getSimpleName();
    
    /**
     * Closed tiles are 0 to 2, one per chest. open adds MAX_INDEX, so chest 2 goes from tile 1 to
     * tile 4, and the region must hold each opened look three tiles later.
     */
    private static final int CHEST1_INDEX = 0, CHEST2_INDEX = 1, CHEST3_INDEX = 2, MAX_INDEX = 3;
    // 只要 70% 的機率開到寶物
    private static final double ITEM_GET = 0.7;
    
    private Context mContext = null; 
    
    private ButtonSprite 
            chest1 = null,
            chest2 = null,
            chest3 = null;
    
    private ItemSprite
            mist = null,
            ghost = null;
    
    private float width = 0, height = 0;
    
    
    private boolean isOpen = false;
    
    /**
     * Null until init assigns the treasure list that searchItem indexes into.
     */
    private Item[] items = null;

    private OnAwardListener mAwardListener = null;
    public Chest(Context context, TiledTextureRegion chestTexture, OnAwardListener awardListener) {

        mContext = context;
        mAwardListener = awardListener;
        // Gap between neighbouring chests: 30 dip converted to pixels for the device.
        float space = SysUtils.dip2Px(context, 30);
        float x = 0, y = 0;

        // Each chest gets its own clone of the region, so changing one chest's tile leaves the
        // others alone.
        chest1 = new ButtonSprite(context, x, y, chestTexture.clone(), null);
        chest1.setCurrentTileIndex(CHEST1_INDEX);

        // Each chest starts one chest width plus the gap to the right of the previous one, on the
        // same row.
        x = chest1.getX() + chest1.getWidth() + space;
        y = chest1.getY();
        chest2 = new ButtonSprite(context, x, y, chestTexture.clone(), null);
        chest2.setCurrentTileIndex(CHEST2_INDEX);

        x = chest2.getX() + chest2.getWidth() + space;
        y = chest2.getY();
        chest3 = new ButtonSprite(context, x, y, chestTexture.clone(), null);
        chest3.setCurrentTileIndex(CHEST3_INDEX);
        
        mist = new ItemSprite(PlayTexturePool.MIST);
        // Alpha blending lets the mist and the ghost show translucently. Both stay hidden until a
        // chest opens.
        mist.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        mist.setVisible(false);
        
        ghost = new ItemSprite(PlayTexturePool.GHOST);
        ghost.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        ghost.setVisible(false);
        
        // The width covers the region's width plus the two gaps; the height is that of one chest.
        width = chestTexture.getWidth() + space * 2;
        height = chest1.getHeight();

	}
	
	public void init(){
	    items = ItemSetting.TREASURE_CHEST;
	    
	    attachChild(chest1);
        attachChild(chest2);
        attachChild(chest3);
	    attachChild(mist);
	    attachChild(ghost);
	}
	
	public void registerTouchArea(Scene scene){
	    scene.registerTouchArea(chest1);
        scene.registerTouchArea(chest2);
        scene.registerTouchArea(chest3);
	}
	
	public boolean isOpen(){
	    return isOpen;
	}
	

    /**
     * A touch on any chest opens it and returns true. Any other area resets isOpen to false and
     * returns false. percent is passed through unchanged to decide the outcome.
     */
    public boolean isTouch(Scene.ITouchArea pTouchArea, final int percent) {
        if(pTouchArea == chest1){
            isOpen = true;
            open(chest1, percent);
        } else if(pTouchArea == chest2){
            isOpen = true;
            open(chest2, percent);
        } else if(pTouchArea == chest3){
            isOpen = true;
            open(chest3, percent);
        } else {
            isOpen = false;
        }
        return isOpen;
    }
	
	public float getWidth(){
	    return width;
	}
	
	public float getHeight(){
	    return height;
	}
    
    
    private void open(final TiledSprite chestSprite, final int percent){
        final long animateTime = 200;
        final int animateCount = 2;
        
        int index = chestSprite.getCurrentTileIndex() + MAX_INDEX;
        chestSprite.setCurrentTileIndex(index);
        
        final ItemSprite itemSprite = getItem(percent);
        // Centers the prize on the chest by offsetting the chest's midpoint by half the prize's
        // size.
        float x = chestSprite.getX() + chestSprite.getWidth() / 2 - itemSprite.getHalfWidth();
        float y = chestSprite.getY() + chestSprite.getHeight() / 2 - itemSprite.getHalfHeight();
        itemSprite.setPosition(x, y);
        
        mist.setPosition(chestSprite.getX(), chestSprite.getY());
        mist.setVisible(true);
        // The single shared mist sprite plays with 200 ms frames, twice through. The prize appears
        // only when it ends.
        mist.animate(animateTime, animateCount, new AnimatedSprite.IAnimationListener() {
            
            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                int fadeTime = 2;
                
                itemSprite.setVisible(true);
                // The mist fades out while the prize, attached to this entity, fades in over the
                // same 2 seconds.
                pAnimatedSprite.registerEntityModifier(new FadeOutModifier(fadeTime));
                attachChild(itemSprite);
                itemSprite.registerEntityModifier(new FadeInModifier(fadeTime));
                
            }
        });
    }
    
    private ItemSprite getItem(final int percent){// 回傳並改變狀態
        ItemSprite sprite = null;
        
        // A percent of exactly 1 always gives a treasure; any other value uses the random draw
        // below. The listener hears the outcome before the prize sprite is picked.
        if(percent == 1){
            mAwardListener.getItemSuccess();
            sprite = searchItem();
        } else {
            if(Math.random() <= ITEM_GET){
                LogUtils.d(TAG, "開箱結果：有寶物");
                mAwardListener.getItemSuccess();
                sprite = searchItem();
            } else {
                LogUtils.d(TAG, "開箱結果：銘謝惠顧");
                mAwardListener.getItemFailed();
                // The ghost is the one sprite built in the constructor, and every miss reuses it.
                sprite = ghost;
            }
        }
        
        return sprite;
    }
    

    
    private ItemSprite searchItem(){
        int size = items.length;
        // Picks an index from 0 to length - 1. With 5 items, a random 0.63 gives (int)3.15 = 3.
        int index = (int)(Math.random() * size);
        LogUtils.d(TAG, " items = %1$s, mContext = %2$s", items, mContext);
        // Stores the won item through Item.save, then builds a fresh sprite from its texture.
        items[index].save(mContext);
        TiledTextureRegion texture = items[index].getTexture();
        LogUtils.d(TAG, " texture = %1$s", texture);
        return new ItemSprite(texture);
    }
}
