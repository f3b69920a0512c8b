/*
 * Move-kind button at the origin on its own clone of the DIRECTION region, so drags also show it
 * pressed.
 */
package com.selrelin.rongorongo.sprite.controller;

import com.selrelin.rongorongo.texturepool.PlayTexturePool;

public class LeftButton extends Button {

    public LeftButton(){
        super(0, 0, PlayTexturePool.DIRECTION.clone(), BUTTON_STATUS_MOVE);
    }

}
