// Stand-in for AndEngine's org.andengine.engine.camera.Camera (anchor-center API): the visible part of
// the scene, with y pointing up. Holds the HUD, follows a chase entity, and converts touches from the
// surface to camera-scene (HUD) coordinates and from camera-scene to scene coordinates.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Camera {
	protected float mCenterX, mCenterY;
	protected final float mWidth, mHeight;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	/** Width of the scene area in view. */
	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getXMin() {
		return getCenterX() - getWidth() / 2;
	}

	public float getYMin() {
		return getCenterY() - getHeight() / 2;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	/** Updates the HUD, then centres on the chase entity. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
		if (mChaseEntity != null) {
			final float[] center = mChaseEntity.convertLocalCoordinatesToSceneCoordinates(mChaseEntity.getWidth() / 2, mChaseEntity.getHeight() / 2);
			setCenter(center[0], center[1]);
		}
	}

	/** Surface pixels (y down) to camera-scene coordinates (0..camera width, 0..camera height, y up). */
	public void convertSurfaceToCameraSceneTouchEvent(final TouchEvent pTouchEvent, final int pSurfaceWidth, final int pSurfaceHeight) {
		pTouchEvent.set(pTouchEvent.getX() / pSurfaceWidth * mWidth, (1 - pTouchEvent.getY() / pSurfaceHeight) * mHeight);
	}

	public void convertCameraSceneTouchEventToSceneTouchEvent(final TouchEvent pCameraSceneTouchEvent) {
		pCameraSceneTouchEvent.set(getXMin() + pCameraSceneTouchEvent.getX() / mWidth * getWidth(),
				getYMin() + pCameraSceneTouchEvent.getY() / mHeight * getHeight());
	}
}
