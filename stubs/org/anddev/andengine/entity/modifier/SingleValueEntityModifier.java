/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: moves
 * one value from a start to an end over a duration, along an ease curve (linear by default), and
 * sets the end value exactly when the duration is reached.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueEntityModifier extends BaseEntityModifier {

	protected final float mDuration;
	protected final float mFromValue;
	protected final float mToValue;
	protected final IEaseFunction mEaseFunction;
	private float mSecondsElapsed = 0;

	protected SingleValueEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pModifierListener, final IEaseFunction pEaseFunction) {
		super(pModifierListener);
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction == null ? IEaseFunction.DEFAULT : pEaseFunction;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float secondsLeft = mDuration - mSecondsElapsed;
		final float secondsUsed;
		final float percentage;
		if (pSecondsElapsed >= secondsLeft) {
			secondsUsed = Math.max(secondsLeft, 0);
			mSecondsElapsed = mDuration;
			percentage = 1;
		} else {
			secondsUsed = pSecondsElapsed;
			mSecondsElapsed += pSecondsElapsed;
			percentage = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		}
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
		return secondsUsed;
	}

	@Override
	protected boolean isManagedFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	protected void onManagedReset() {
		mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
