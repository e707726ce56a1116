// Stand-in for AndEngine's org.andengine.engine.FixedStepEngine: elapsed time is accumulated and the
// engine steps in fixed steps of 1 / stepsPerSecond seconds.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
	private final long mStepLength;
	private final float mStepSeconds;
	private long mNanosecondsAccumulated;

	public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
		super(pEngineOptions);
		mStepLength = 1000000000L / pStepsPerSecond;
		mStepSeconds = 1f / pStepsPerSecond;
	}

	@Override
	public synchronized void onUpdate(final long pNanosecondsElapsed) {
		mNanosecondsAccumulated += pNanosecondsElapsed;
		while (mNanosecondsAccumulated >= mStepLength) {
			mNanosecondsAccumulated -= mStepLength;
			onUpdateStep(mStepSeconds);
		}
	}
}
