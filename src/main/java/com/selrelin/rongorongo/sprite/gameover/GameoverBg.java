/*
 * Builds a horizontal background strip from one three-tile region. The strip is a left cap, a run
 * of center pieces and a right cap, each a clone of the region, laid end to end and attached as
 * children. getWidth and getHeight report the strip's total size.
 */
package com.selrelin.rongorongo.sprite.gameover;

import com.selrelin.common.utils.LogUtils;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

// 背景生成
public class GameoverBg extends Entity{
    
    private static final String TAG = GameoverBg.class.getSimpleName();
    
    private static final int LEFT_INDEX = 0, CENTER_INDEX = 1, RIGHT_INDEX = 2;
    private TiledSprite 
    	left = null, 
    	right = null, 
    	centers[] = null;
    private float width = 0, height = 0;
    
    public GameoverBg(Camera camera, TiledTextureRegion backgroundTexture) {
        float screenWidth = camera.getWidth();
        float x = 0, y = 0;
        
        left = new TiledSprite(x, y, backgroundTexture.clone());
        left.setCurrentTileIndex(LEFT_INDEX);
        attachChild(left);
        
        // Sizes the run so the whole strip fits in three quarters of the screen. For example, an
        // 800 px camera with 60 px tiles gives (int)10 - 2 = 8 centers and a 600 px strip.
        int count = (int)(3 * screenWidth / 4 / left.getWidth()) - 2;
        LogUtils.d(TAG, "count = %1$s, screenWidth = %2$s, left.getWidth = %3$s", count, screenWidth, left.getWidth());
        centers = new TiledSprite[count]; 
        for(int i = 0; i < count; i++){
	        // LEFT_INDEX is 0, so this branch handles the first center piece, which starts right
	        // after the left cap.
	        if(i == LEFT_INDEX){
	        	x = left.getX() + left.getWidth();
	        	y = left.getY();
	            centers[i] = new TiledSprite(x, y, backgroundTexture.clone());
	        } else {
	            x = centers[i-1].getX() + centers[i-1].getWidth();
	            y = centers[i-1].getY();
	            centers[i] = new TiledSprite(x, y, backgroundTexture.clone());
	        }
	        centers[i].setCurrentTileIndex(CENTER_INDEX);
	        // This sums only the centers; both caps are added after the loop.
	        width += centers[i].getWidth();
	        attachChild(centers[i]);
        }
        
        // Needs count of at least 1, meaning a camera at least four tile widths wide. With 0
        // centers the array is empty and centers[-1] throws ArrayIndexOutOfBoundsException.
        x = centers[count - 1].getX() + centers[count - 1].getWidth();
        y = centers[count - 1].getY();
        right = new TiledSprite(x, y, backgroundTexture.clone());
        right.setCurrentTileIndex(RIGHT_INDEX);
        attachChild(right);
        
        width = width + left.getWidth() + right.getWidth();
        height = right.getHeight();
    }
    
    
    public float getWidth(){
        return width;
    }
    
    public float getHeight(){
        return height;
    }
}
