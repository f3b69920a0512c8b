/*
 * Tiled sprite placed at the origin that carries a Necklace setting; getDefence reads the defense
 * value straight from that necklace, so a null necklace fails there.
 */
package com.selrelin.rongorongo.sprite.necklace;

import com.selrelin.rongorongo.setting.item.equip.necklace.Necklace;

import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class NecklaceSprite extends MoaibotTiledSprite {
	private Necklace mNecklace = null;
	
	public NecklaceSprite(TiledTextureRegion pTextureRegion,Necklace necklace) {
		super(0,0,pTextureRegion);
		mNecklace = necklace;
	}

	public float getDefence() {
		return mNecklace.getDefense();
	}

}
