/*
 * Wraps an animated sprite over a tiled region, always created at the origin for callers to
 * position.
 */
package com.selrelin.rongorongo.sprite.item;

import org.anddev.andengine.entity.sprite.MoaibotAnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ItemSprite extends MoaibotAnimatedSprite{

	public ItemSprite(TiledTextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion);
	}
}
