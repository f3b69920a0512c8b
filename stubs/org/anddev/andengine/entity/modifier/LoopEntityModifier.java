/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: plays its
 * modifier a number of times (LOOP_CONTINUOUS, -1, for ever) and calls its listener after the last
 * time.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier extends BaseEntityModifier {

	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop = 0;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		this(pEntityModifier, pLoopCount, null);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount,
			final IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	protected LoopEntityModifier(final LoopEntityModifier pLoopEntityModifier) {
		this(pLoopEntityModifier.mEntityModifier.clone(), pLoopEntityModifier.mLoopCount,
				pLoopEntityModifier.getModifierListener());
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (!isManagedFinished()) {
			final float secondsUsed = mEntityModifier.onUpdate(secondsLeft, pItem);
			secondsLeft -= secondsUsed;
			if (!mEntityModifier.isFinished()) {
				break;
			}
			mLoop++;
			if (isManagedFinished()) {
				break;
			}
			mEntityModifier.reset();
			// A modifier that takes no time would otherwise loop for ever within one update.
			if (secondsLeft <= 0 || secondsUsed <= 0) {
				break;
			}
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	protected boolean isManagedFinished() {
		return mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount;
	}

	@Override
	protected void onManagedReset() {
		mLoop = 0;
		mEntityModifier.reset();
	}

	@Override
	public LoopEntityModifier clone() {
		return new LoopEntityModifier(this);
	}
}
