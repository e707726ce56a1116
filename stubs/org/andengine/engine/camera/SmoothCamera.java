// Stand-in for AndEngine's org.andengine.engine.camera.SmoothCamera: a zooming, bounded camera whose
// centre and zoom move toward their targets at most at the given speeds (pixels and zoom per second).
package org.andengine.engine.camera;

/**
 * Each step lets the base camera update the HUD and retarget on the chase entity, then moves the
 * centre and zoom by at most speed times seconds and, with bounds on, clamps the centre. At 200
 * px/s and 0.5 s steps, a target 150 px off takes two steps.
 */
public class SmoothCamera extends Camera {
	private final float mMaxVelocityX, mMaxVelocityY, mMaxZoomFactorChange;
	private float mTargetCenterX, mTargetCenterY;
	private float mZoomFactor = 1, mTargetZoomFactor = 1;
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY,
			final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mMaxZoomFactorChange = pMaxZoomFactorChange;
		mTargetCenterX = mCenterX;
		mTargetCenterY = mCenterY;
	}

	@Override
	public float getWidth() {
		return mWidth / mZoomFactor;
	}

	@Override
	public float getHeight() {
		return mHeight / mZoomFactor;
	}

	/** Sets the target centre; onUpdate moves toward it. */
	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	public float getZoomFactor() {
		return mZoomFactor;
	}

	/** Sets the target zoom; onUpdate moves toward it. */
	public void setZoomFactor(final float pZoomFactor) {
		mTargetZoomFactor = pZoomFactor;
	}

	public void setZoomFactorDirect(final float pZoomFactor) {
		mTargetZoomFactor = pZoomFactor;
		mZoomFactor = pZoomFactor;
		ensureInBounds();
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		mBoundsXMin = pBoundsXMin;
		mBoundsYMin = pBoundsYMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMax = pBoundsYMax;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		mCenterX += step(mTargetCenterX - mCenterX, mMaxVelocityX * pSecondsElapsed);
		mCenterY += step(mTargetCenterY - mCenterY, mMaxVelocityY * pSecondsElapsed);
		mZoomFactor += step(mTargetZoomFactor - mZoomFactor, mMaxZoomFactorChange * pSecondsElapsed);
		ensureInBounds();
	}

	private static float step(final float pDelta, final float pMax) {
		return Math.max(-pMax, Math.min(pMax, pDelta));
	}

	private void ensureInBounds() {
		if (mBoundsEnabled) {
			mCenterX = bound(mCenterX, getWidth() / 2, mBoundsXMin, mBoundsXMax);
			mCenterY = bound(mCenterY, getHeight() / 2, mBoundsYMin, mBoundsYMax);
		}
	}

	private static float bound(final float pCenter, final float pHalf, final float pMin, final float pMax) {
		if (pMax - pMin < 2 * pHalf) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pHalf, Math.min(pMax - pHalf, pCenter));
	}
}
