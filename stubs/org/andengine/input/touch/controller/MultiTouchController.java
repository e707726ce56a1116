// Stand-in for AndEngine's org.andengine.input.touch.controller.MultiTouchController: one TouchEvent per
// pointer that goes down or up (pointer downs and ups become ACTION_DOWN / ACTION_UP), and one for every
// pointer on a move or cancel.
package org.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

public class MultiTouchController implements ITouchController {
	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		switch (pMotionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			fire(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN, pEngine);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			fire(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP, pEngine);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				fire(pMotionEvent, i, pMotionEvent.getActionMasked(), pEngine);
			}
			break;
		}
	}

	private static void fire(final MotionEvent pMotionEvent, final int pIndex, final int pAction, final Engine pEngine) {
		pEngine.onTouchEvent(TouchEvent.obtain(pMotionEvent.getX(pIndex), pMotionEvent.getY(pIndex), pAction, pMotionEvent.getPointerId(pIndex), pMotionEvent));
	}
}
