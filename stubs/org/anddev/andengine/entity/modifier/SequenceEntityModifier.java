/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: runs its
 * modifiers one after another, passing time left over by one to the next, and finishes with the
 * last.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends BaseEntityModifier {

	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex = 0;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	private SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener,
			final IEntityModifier... pEntityModifiers) {
		super(pEntityModifierListener);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (mCurrentIndex < mEntityModifiers.length) {
			final IEntityModifier current = mEntityModifiers[mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pItem);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	protected boolean isManagedFinished() {
		return mCurrentIndex >= mEntityModifiers.length;
	}

	@Override
	protected void onManagedReset() {
		mCurrentIndex = 0;
		for (final IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier clone() {
		final IEntityModifier[] copies = new IEntityModifier[mEntityModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = mEntityModifiers[i].clone();
		}
		return new SequenceEntityModifier(getModifierListener(), copies);
	}
}
