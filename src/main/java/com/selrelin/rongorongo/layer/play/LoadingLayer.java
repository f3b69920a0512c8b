/*
 * Shows a "Loading..." text centred in the camera view with an animated role sprite just to its
 * right. The constructor does all the layout and attaching, and start only resets and runs the
 * animation.
 */
package com.selrelin.rongorongo.layer.play;

import com.selrelin.rongorongo.texturepool.PlayTexturePool;
import com.selrelin.rongorongo.texturepool.RoleTexturePool;
import com.selrelin.rongorongo.utils.RoleAnimateUtils;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.MoaibotAnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * LoadingLayer
 * 
 * 此Layer包含「loading ...」文字以及角色動畫
 */
public class LoadingLayer extends Entity {

    /**
     * Capacity of 20 characters, enough for the 10-character initial text.
     */
    private final ChangeableText        loading      = new ChangeableText(0,
                                                             0,
                                                             PlayTexturePool.FONT,
                                                             "Loading...",
                                                             20);
    private final MoaibotAnimatedSprite role;

    private static final int            ANIMATE_COUNT = 4;

    public LoadingLayer(Camera camera) {
        // Centres on the view's size, not its min coordinates: an 800 × 480 view and a 120-wide
        // text give x = 400 − 60 = 340.
        float x = ((camera.getMaxX() - camera.getMinX()) / 2F)
                - (loading.getWidth() / 2F);
        float y = ((camera.getMaxY() - camera.getMinY()) / 2F)
                - (loading.getHeight() / 2F);
        loading.setPosition(x, y);
        loading.setVisible(true);
        attachChild(loading);

        x = loading.getX() + loading.getWidth();
        y = loading.getY();
        role = new MoaibotAnimatedSprite(x,
                y,
                RoleTexturePool.ROLE_BIRDMAN.clone());
        role.setVisible(true);
        attachChild(role);
    }

    public void start() {
        // Restarts at the first frame each time, then animates with frame durations built for
        // ANIMATE_COUNT frames.
        role.setCurrentTileIndex(0);
        role.animate(RoleAnimateUtils.getAnimateSpds(ANIMATE_COUNT));
    }
}
