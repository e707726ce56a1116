// Stand-in for AndEngine's org.andengine.extension.physics.box2d.PhysicsWorld over libGDX Box2D: an update
// handler that steps the world by the elapsed time, then runs the posted runnables, then updates the
// physics connectors.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;
import java.util.Iterator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	protected final World mWorld;
	protected final int mVelocityIterations, mPositionIterations;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	/**
	 * Steps the world first and runs the posted runnables afterwards, unlike AndEngine's
	 * PhysicsWorld, which runs them before the step. So a body that a runnable destroys or changes
	 * still takes part in the step of the update that runs the runnable.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
		onUpdateRunnablesAndConnectors(pSecondsElapsed);
	}

	protected void onUpdateRunnablesAndConnectors(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (mRunnables) {
			runnables = mRunnables.toArray(new Runnable[0]);
			mRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
	}

	/** Runs the runnable in the next update, after the world step. */
	public void postRunnable(final Runnable pRunnable) {
		synchronized (mRunnables) {
			mRunnables.add(pRunnable);
		}
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public void setContactListener(final ContactListener pListener) {
		mWorld.setContactListener(pListener);
	}

	public void rayCast(final RayCastCallback pRayCastCallback, final Vector2 pPoint1, final Vector2 pPoint2) {
		mWorld.rayCast(pRayCastCallback, pPoint1, pPoint2);
	}

	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		mWorld.getBodies(bodies);
		return bodies.iterator();
	}

	public Body createBody(final BodyDef pDef) {
		return mWorld.createBody(pDef);
	}

	public void destroyBody(final Body pBody) {
		mWorld.destroyBody(pBody);
	}
}
