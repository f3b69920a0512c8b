/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: runs its
 * modifiers together and finishes when the longest does.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Every update hands the full elapsed time to each unfinished child and returns the largest time
 * any child used; with no children, it finishes on its first update.
 */
public class ParallelEntityModifier extends BaseEntityModifier {

	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public ParallelEntityModifier(final IEntityModifierListener pEntityModifierListener,
			final IEntityModifier... pEntityModifiers) {
		super(pEntityModifierListener);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		for (final IEntityModifier modifier : mEntityModifiers) {
			if (!modifier.isFinished()) {
				secondsUsed = Math.max(secondsUsed, modifier.onUpdate(pSecondsElapsed, pItem));
			}
		}
		return secondsUsed;
	}

	@Override
	protected boolean isManagedFinished() {
		for (final IEntityModifier modifier : mEntityModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onManagedReset() {
		for (final IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}

	@Override
	public ParallelEntityModifier clone() {
		final IEntityModifier[] copies = new IEntityModifier[mEntityModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = mEntityModifiers[i].clone();
		}
		return new ParallelEntityModifier(getModifierListener(), copies);
	}
}
