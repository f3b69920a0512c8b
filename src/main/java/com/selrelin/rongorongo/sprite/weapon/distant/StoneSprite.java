/*
 * Declares a sprite type for stones that adds nothing to MoaibotSprite and passes its arguments
 * straight through.
 */
package com.selrelin.rongorongo.sprite.weapon.distant;

import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

public class StoneSprite extends MoaibotSprite {


	public StoneSprite(float pX, float pY, MoaibotTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

}
