/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a background
 * of layers that would scroll by mParallaxValue times their factor; it draws nothing.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.shape.Shape;

import java.util.ArrayList;

public class ParallaxBackground extends ColorBackground {

	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue = 0;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {

		private final float mParallaxFactor;
		private final Shape mShape;

		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
		}
	}
}
