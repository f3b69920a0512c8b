/*
 * Attack button placed at the origin. It uses the pool's BUTTON region as is and has the motion
 * kind, so it ignores drags.
 */
package com.selrelin.rongorongo.sprite.controller;

import com.selrelin.rongorongo.texturepool.PlayTexturePool;

public class AttackButton extends Button {

    public AttackButton(){
        super(0, 0, PlayTexturePool.BUTTON, BUTTON_STATUS_MOTION);
    }

}
