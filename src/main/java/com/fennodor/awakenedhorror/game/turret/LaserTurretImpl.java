package com.fennodor.awakenedhorror.game.turret;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.model.Pickup;

class LaserTurretImpl extends LaserTurret {
	final TurretManager manager;

	LaserTurretImpl(TurretManager manager, float pX, float pY, float pWidth) {
		super(pX, pY, pWidth);
		this.manager = manager;
	}

	@Override
	public void deactivate() {
		super.deactivate();
		// Releases TurretManager.locked, also at construction, when the base constructor
		// deactivates.
		TurretManager.locked = false;
		// Ends the laser damage on the zombies that were crossing the beam.
		App.bus.post(new Pickup());
	}
}
