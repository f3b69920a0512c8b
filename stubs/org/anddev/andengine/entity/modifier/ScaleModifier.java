/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: scales
 * uniformly from one value to another.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueEntityModifier {

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	private ScaleModifier(final float pDuration, final float pFromScale, final float pToScale,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFromScale, pToScale, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setScale(pValue);
	}

	@Override
	public ScaleModifier clone() {
		return new ScaleModifier(mDuration, mFromValue, mToValue, getModifierListener());
	}
}
