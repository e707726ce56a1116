// Stand-in for AndEngine's org.andengine.entity.modifier.EntityModifier: a timed change of an entity,
// run by the entity's updates, with started/finished hooks.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	public EntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		onManagedUpdate(pItem, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	/** pPercentageDone runs from 0 to 1. */
	protected abstract void onManagedUpdate(IEntity pItem, float pPercentageDone);

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
