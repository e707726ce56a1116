// Stand-in for AndEngine's org.andengine.entity.sprite.AnimatedSprite: steps through tiles, holding each
// frame for its duration in milliseconds of update time, looping or not, and reports to an
// IAnimationListener. Frame indices given to the listener are positions in the animation.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrame, mLoopCount, mRemainingLoopCount;
	private long mFrameNanosElapsed;
	private boolean mAnimationRunning, mAnimationStartedFired;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	/** Every tile, each for pFrameDurationEach ms, looping. */
	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, pLoop, pAnimationListener);
	}

	/** Tiles 0 to pFrameDurations.length - 1, looping. */
	public void animate(final long[] pFrameDurations) {
		animate(pFrameDurations, 0, pFrameDurations.length - 1, true, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop,
			final IAnimationListener pAnimationListener) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		animate(pFrameDurations, frames, pLoop, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		animate(pFrameDurations, pFrames, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop, final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = pLoop ? LOOP_CONTINUOUS : 0;
		mRemainingLoopCount = mLoopCount;
		mAnimationListener = pAnimationListener;
		mFrame = 0;
		mFrameNanosElapsed = 0;
		mAnimationStartedFired = false;
		mAnimationRunning = true;
		setCurrentTileIndex(pFrames[0]);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		if (!mAnimationStartedFired) {
			mAnimationStartedFired = true;
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationStarted(this, mLoopCount);
			}
		}
		mFrameNanosElapsed += (long) (pSecondsElapsed * 1e9d);
		while (mAnimationRunning && mFrameNanosElapsed >= mFrameDurations[mFrame] * 1000000L) {
			mFrameNanosElapsed -= mFrameDurations[mFrame] * 1000000L;
			final IAnimationListener listener = mAnimationListener;
			final int oldFrame = mFrame;
			if (mFrame + 1 < mFrames.length) {
				mFrame++;
			} else if (mRemainingLoopCount != 0) {
				if (mRemainingLoopCount > 0) {
					mRemainingLoopCount--;
				}
				mFrame = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
				}
			} else {
				mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			}
			setCurrentTileIndex(mFrames[mFrame]);
			if (listener != null) {
				listener.onAnimationFrameChanged(this, oldFrame, mFrame);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
