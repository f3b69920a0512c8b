/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: only
 * waits for its duration.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends SingleValueEntityModifier {

	public DelayModifier(final float pDuration) {
		this(pDuration, null);
	}

	private DelayModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, 0, 0, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
	}

	@Override
	public DelayModifier clone() {
		return new DelayModifier(mDuration, getModifierListener());
	}
}
