// Stand-in for AndEngine's org.andengine.extension.physics.box2d.PhysicsConnectorManager: the registered
// connectors, updated in order.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < size(); i++) {
			get(i).onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Empty in this stub, whereas AndEngine's manager passes reset on to each registered
	 * connector.
	 */
	@Override
	public void reset() {
	}

	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pEntity) {
		for (int i = 0; i < size(); i++) {
			if (get(i).mEntity == pEntity) {
				return get(i);
			}
		}
		return null;
	}
}
