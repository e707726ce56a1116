// Stand-in for AndEngine's org.andengine.engine.camera.hud.controls.BaseOnScreenControl: a HUD with a
// base sprite (a touch area bound to the pointer that pressed it) and a knob. A touch on the base sets
// the control values to (2 * (localX / baseWidth - 0.5), 2 * (localY / baseHeight - 0.5)); release sets
// them to 0. Every pTimeBetweenUpdates seconds of update time the listener gets the current values.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseOnScreenControl extends HUD {
	private static final int INVALID_POINTER_ID = -1;

	private final Sprite mControlBase, mControlKnob;
	private final IOnScreenControlListener mOnScreenControlListener;
	private float mControlValueX, mControlValueY;
	private int mActivePointerID = INVALID_POINTER_ID;

	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion,
			final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final VertexBufferObjectManager pVertexBufferObjectManager,
			final IOnScreenControlListener pOnScreenControlListener) {
		mOnScreenControlListener = pOnScreenControlListener;
		mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return onHandleControlBaseTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		mControlKnob = new Sprite(pX, pY, pControlKnobTextureRegion, pVertexBufferObjectManager);
		attachChild(mControlBase);
		attachChild(mControlKnob);
		registerTouchArea(mControlBase);
		setTouchAreaBindingOnActionDownEnabled(true);
		registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mOnScreenControlListener.onControlChange(BaseOnScreenControl.this, mControlValueX, mControlValueY);
			}
		}));
	}

	public Sprite getControlBase() {
		return mControlBase;
	}

	public Sprite getControlKnob() {
		return mControlKnob;
	}

	/** Puts the knob where the current values place it on the base. */
	public void refreshControlKnobPosition() {
		onUpdateControlKnob(mControlValueX / 2, mControlValueY / 2);
	}

	protected boolean onHandleControlBaseTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		if (pSceneTouchEvent.isActionDown() && mActivePointerID == INVALID_POINTER_ID) {
			mActivePointerID = pointerID;
		}
		if (pointerID == mActivePointerID) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				mActivePointerID = INVALID_POINTER_ID;
				onUpdateControlKnob(0, 0);
			} else {
				onUpdateControlKnob(pTouchAreaLocalX / mControlBase.getWidth() - 0.5f, pTouchAreaLocalY / mControlBase.getHeight() - 0.5f);
			}
		}
		return true;
	}

	/** pRelativeX and pRelativeY are the knob's offset from the base centre in base sizes (-0.5..0.5). */
	protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
		mControlValueX = 2 * pRelativeX;
		mControlValueY = 2 * pRelativeY;
		mControlKnob.setPosition(mControlBase.getX() + pRelativeX * mControlBase.getWidth(), mControlBase.getY() + pRelativeY * mControlBase.getHeight());
	}

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}
