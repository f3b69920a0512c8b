/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: turns the
 * rotation, in degrees, from one value to another.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationModifier extends SingleValueEntityModifier {

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFromRotation, pToRotation, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setRotation(pValue);
	}

	@Override
	public RotationModifier clone() {
		return new RotationModifier(mDuration, mFromValue, mToValue, getModifierListener());
	}
}
