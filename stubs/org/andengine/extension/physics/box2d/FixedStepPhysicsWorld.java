// Stand-in for AndEngine's org.andengine.extension.physics.box2d.FixedStepPhysicsWorld: accumulates the
// elapsed time and steps the world in fixed steps of 1 / stepsPerSecond seconds.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations,
			final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1f / pStepsPerSecond;
	}

	/**
	 * Runs the posted runnables after the fixed steps, unlike AndEngine's FixedStepPhysicsWorld,
	 * which runs them before stepping.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
		onUpdateRunnablesAndConnectors(pSecondsElapsed);
	}
}
