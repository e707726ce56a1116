package com.fennodor.awakenedhorror.game.turret;

import com.fennodor.awakenedhorror.game.model.Movement;

class ScaryTurretImpl extends ScaryTurret {
	final TurretManager manager;

	ScaryTurretImpl(TurretManager manager, float pX, float pY, float pWidth) {
		super(pX, pY, pWidth);
		this.manager = manager;
	}

	@Override
	public void deactivate() {
		super.deactivate();
		// Releases TurretManager.locked, also at construction, when the base constructor
		// deactivates.
		TurretManager.locked = false;
	}

	/**
	 * Declared on the registered class itself, since the bus looks for producers only there.
	 * Zombies that register while the turret is out get its point.
	 */
	@com.squareup.otto.Produce
	public Movement produceMovement() {
		return new Movement(targetX, targetY, true);
	}
}
