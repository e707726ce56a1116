// Stand-in for AndEngine's org.andengine.input.touch.controller.ITouchController: turns MotionEvents
// into the engine's TouchEvents.
package org.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.andengine.engine.Engine;

public interface ITouchController {
	void onHandleMotionEvent(MotionEvent pMotionEvent, Engine pEngine);
}
