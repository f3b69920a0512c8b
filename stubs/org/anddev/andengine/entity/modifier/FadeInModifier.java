/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: fades the
 * alpha from 0 to 1.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class FadeInModifier extends SingleValueEntityModifier {

	public FadeInModifier(final float pDuration) {
		this(pDuration, null);
	}

	public FadeInModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, 0, 1, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setAlpha(pValue);
	}

	@Override
	public FadeInModifier clone() {
		return new FadeInModifier(mDuration, getModifierListener());
	}
}
