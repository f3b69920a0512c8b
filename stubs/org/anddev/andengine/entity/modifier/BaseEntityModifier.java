/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: calls
 * the listener once when the modifier starts and once when it finishes.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {

	private final IEntityModifierListener mModifierListener;
	private boolean mStarted = false;
	private boolean mFinished = false;

	protected BaseEntityModifier(final IEntityModifierListener pModifierListener) {
		mModifierListener = pModifierListener;
	}

	protected IEntityModifierListener getModifierListener() {
		return mModifierListener;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mModifierListener != null) {
				mModifierListener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = onManagedUpdate(pSecondsElapsed, pItem);
		if (isManagedFinished()) {
			mFinished = true;
			if (mModifierListener != null) {
				mModifierListener.onModifierFinished(this, pItem);
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
		onManagedReset();
	}

	@Override
	public abstract IEntityModifier clone();

	/**
	 * Advances by at most pSecondsElapsed and returns the seconds used.
	 */
	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	protected abstract boolean isManagedFinished();

	protected abstract void onManagedReset();
}
