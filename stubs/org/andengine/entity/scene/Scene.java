// Stand-in for AndEngine's org.andengine.entity.scene.Scene: the root entity, with posted runnables, a
// child scene, touch areas and an on-scene-touch listener (both optionally bound to a pointer on
// action down).
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private final HashSet<Integer> mOnSceneTouchListenerBindings = new HashSet<Integer>();
	private Scene mChildScene;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled, mOnSceneTouchListenerBindingOnActionDownEnabled;

	/**
	 * Only stores the reference, unlike AndEngine's Scene, which also makes this scene the child
	 * scene's parent.
	 */
	public void setChildScene(final Scene pChildScene) {
		mChildScene = pChildScene;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
		mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	/** Runs the runnable at the start of this scene's next update. */
	public void postRunnable(final Runnable pRunnable) {
		synchronized (mRunnables) {
			mRunnables.add(pRunnable);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (mRunnables) {
			runnables = mRunnables.toArray(new Runnable[0]);
			mRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Offers the touch (in this scene's coordinates) to the child scene, then to the area or listener
	 * bound to its pointer, then to the touch areas (last registered first), then to the listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		final Integer pointer = pSceneTouchEvent.getPointerID();
		final boolean down = pSceneTouchEvent.isActionDown();
		final boolean end = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();

		final ITouchArea bound = end ? mTouchAreaBindings.remove(pointer) : mTouchAreaBindings.get(pointer);
		if (bound != null) {
			final float[] local = bound.convertSceneCoordinatesToLocalCoordinates(x, y);
			if (bound.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		}
		if (mOnSceneTouchListenerBindings.contains(pointer)) {
			if (end) {
				mOnSceneTouchListenerBindings.remove(pointer);
			}
			return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea area = mTouchAreas.get(i);
			if (area != bound && area.contains(x, y)) {
				final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					if (down && mTouchAreaBindingOnActionDownEnabled) {
						mTouchAreaBindings.put(pointer, area);
					}
					return true;
				}
			}
		}
		if (mOnSceneTouchListener == null) {
			return false;
		}
		final boolean handled = mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		if (handled && down && mOnSceneTouchListenerBindingOnActionDownEnabled) {
			mOnSceneTouchListenerBindings.add(pointer);
		}
		return handled;
	}
}
