/*
 * Makes an entity blink. One fade-out/fade-in pair, or fade-in/fade-out when fadeInFirst is set,
 * is looped shineCount times, so the whole effect lasts shineTimeLength. Each constructor builds
 * its inner sequence through createModifier before reaching the LoopEntityModifier superclass.
 * mCount records the loop count so that copies made by clone keep it.
 */
package com.selrelin.rongorongo.sprite;

import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;

public class ShineLoopEntityModifier extends LoopEntityModifier {
	
	private int mCount = 1;

	public ShineLoopEntityModifier(final float shineTimeLength, final int shineCount, final boolean fadeInFirst) {
		super(ShineLoopEntityModifier.createModifier(shineTimeLength, shineCount, fadeInFirst), shineCount);
		mCount = shineCount;
	}

	public ShineLoopEntityModifier(final float shineTimeLength, final int shineCount, final boolean fadeInFirst, final IEntityModifier.IEntityModifierListener pShapeModiferListener) {
		super(ShineLoopEntityModifier.createModifier(shineTimeLength, shineCount, fadeInFirst), shineCount, pShapeModiferListener);
		mCount = shineCount;
	}
	
	/**
	 * Runs one shine only and leaves mCount at its initial value of 1.
	 */
	public ShineLoopEntityModifier(final float shineTimeLength, final boolean fadeInFirst) throws IllegalArgumentException {
		super(ShineLoopEntityModifier.createModifier(shineTimeLength, 1, fadeInFirst), 1);
	}

	/**
	 * mCount belongs only to this class, so it is copied here from the source modifier.
	 */
	public ShineLoopEntityModifier(final ShineLoopEntityModifier pShineShapeModifier) {
		super(pShineShapeModifier);
		mCount = pShineShapeModifier.getCount();
	}

	public ShineLoopEntityModifier(final float shineTimeLength) throws IllegalArgumentException {
		this(shineTimeLength, false);
	}

	public ShineLoopEntityModifier(final float shineTimeLength, final int shineCount) {
		this(shineTimeLength, shineCount, false);
		mCount = shineCount;
	}

	public ShineLoopEntityModifier(final float shineTimeLength, final int shineCount, final IEntityModifier.IEntityModifierListener pShapeModiferListener) {
		this(shineTimeLength, shineCount, false, pShapeModiferListener);
		mCount = shineCount;
	}

	private static IEntityModifier createModifier(final float shineTimeLength, final int shineCount, final boolean fadeInFirst) {
		// Each half of a shine lasts length / count / 2. For example, 2 seconds over 4 shines
		// gives 0.25 s per fade, 0.5 s per shine and 2 s in total. A count of 0 makes this float
		// division yield an infinite duration rather than an exception.
		final float duration = shineTimeLength / shineCount / 2;

		return fadeInFirst ? new SequenceEntityModifier(new FadeInModifier(duration), new FadeOutModifier(duration)) : 
			new SequenceEntityModifier(new FadeOutModifier(duration), new FadeInModifier(duration));
	}

	@Override
	public ShineLoopEntityModifier clone() {
		return new ShineLoopEntityModifier(this);
	}
	
	public int getCount(){
		return mCount;
	}

}
