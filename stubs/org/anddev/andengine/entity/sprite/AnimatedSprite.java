/*
 * Stand-in of the AndEngine (GLES1) engine, for building and running without a device: a tiled
 * sprite that steps through frames, each shown for its duration in milliseconds. A loop count of
 * LOOP_CONTINUOUS (-1) repeats for ever; a count n plays the frames n + 1 times, then keeps the last
 * frame and calls the listener once. A new animate() or stopAnimation() drops the running one
 * without calling its listener.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {

	public static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning = false;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private IAnimationListener mAnimationListener;
	private int mFrameIndex;
	private float mFrameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
	}

	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[getTextureRegion().getTileCount()];
		java.util.Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, frameDurations.length - 1, pLoopCount, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations) {
		animate(pFrameDurations, 0, pFrameDurations.length - 1, LOOP_CONTINUOUS, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final int pLoopCount, final IAnimationListener pAnimationListener) {
		// Unlike AndEngine, which throws IllegalArgumentException when fewer than two tiles are
		// given or pFrameDurations does not have one entry per tile, this stub checks neither, so
		// a durations array shorter than the frames fails later with an index error in
		// onAnimationUpdate.
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		animate(pFrameDurations, frames, pLoopCount, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrameIndex = 0;
		mFrameMillisElapsed = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(mFrames[0]);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			onAnimationUpdate(pSecondsElapsed);
		}
	}

	private void onAnimationUpdate(final float pSecondsElapsed) {
		long totalMillis = 0;
		for (final long duration : mFrameDurations) {
			totalMillis += duration;
		}
		if (mLoopCount == LOOP_CONTINUOUS && totalMillis <= 0) {
			return;
		}
		mFrameMillisElapsed += pSecondsElapsed * 1000;
		while (mFrameMillisElapsed >= mFrameDurations[mFrameIndex]) {
			mFrameMillisElapsed -= mFrameDurations[mFrameIndex];
			mFrameIndex++;
			if (mFrameIndex >= mFrames.length) {
				if (mLoopCount == LOOP_CONTINUOUS) {
					mFrameIndex = 0;
				} else if (mLoopCount > 0) {
					mLoopCount--;
					mFrameIndex = 0;
				} else {
					mAnimationRunning = false;
					if (mAnimationListener != null) {
						mAnimationListener.onAnimationEnd(this);
					}
					return;
				}
			}
			setCurrentTileIndex(mFrames[mFrameIndex]);
		}
	}

	public interface IAnimationListener {

		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
