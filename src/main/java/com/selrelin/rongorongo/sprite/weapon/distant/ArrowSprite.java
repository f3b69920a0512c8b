/*
 * Declares a sprite type for arrows that adds nothing to MoaibotSprite and passes position and
 * texture region straight to it.
 */
package com.selrelin.rongorongo.sprite.weapon.distant;

import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

@SuppressWarnings("deprecation")
public class ArrowSprite extends MoaibotSprite {

	public ArrowSprite(float pX, float pY, MoaibotTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

}
