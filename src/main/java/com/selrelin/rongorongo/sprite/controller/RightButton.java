/*
 * Move-kind button at the origin with a private clone of the DIRECTION region, so it reacts to
 * drags as well.
 */
package com.selrelin.rongorongo.sprite.controller;

import com.selrelin.rongorongo.texturepool.PlayTexturePool;

public class RightButton extends Button {

    public RightButton(){
        super(0, 0, PlayTexturePool.DIRECTION.clone(), BUTTON_STATUS_MOVE);
    }

}
