/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: fades the
 * alpha from 1 to 0.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class FadeOutModifier extends SingleValueEntityModifier {

	public FadeOutModifier(final float pDuration) {
		this(pDuration, null);
	}

	public FadeOutModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, 1, 0, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setAlpha(pValue);
	}

	@Override
	public FadeOutModifier clone() {
		return new FadeOutModifier(mDuration, getModifierListener());
	}
}
