// Stand-in for AndEngine's org.andengine.input.touch.detector.PinchZoomDetector: from the touch's
// MotionEvent, a second pointer going down starts a pinch; moves report the zoom factor (current
// distance between the first two pointers over the starting distance); a pointer going up ends it.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class PinchZoomDetector {
	private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
	private float mInitialDistance, mCurrentDistance;
	private boolean mPinchZooming;

	public PinchZoomDetector(final IPinchZoomDetectorListener pPinchZoomDetectorListener) {
		mPinchZoomDetectorListener = pPinchZoomDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();
		switch (motionEvent.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			if (!mPinchZooming && motionEvent.getPointerCount() >= 2) {
				mInitialDistance = mCurrentDistance = distance(motionEvent);
				mPinchZooming = true;
				mPinchZoomDetectorListener.onPinchZoomStarted(this, pSceneTouchEvent);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mPinchZooming && motionEvent.getPointerCount() >= 2) {
				mCurrentDistance = distance(motionEvent);
				mPinchZoomDetectorListener.onPinchZoom(this, pSceneTouchEvent, mCurrentDistance / mInitialDistance);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPinchZooming) {
				mPinchZooming = false;
				mPinchZoomDetectorListener.onPinchZoomFinished(this, pSceneTouchEvent, mCurrentDistance / mInitialDistance);
			}
			break;
		}
		return true;
	}

	private static float distance(final MotionEvent pMotionEvent) {
		return (float) Math.hypot(pMotionEvent.getX(0) - pMotionEvent.getX(1), pMotionEvent.getY(0) - pMotionEvent.getY(1));
	}

	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}
}
