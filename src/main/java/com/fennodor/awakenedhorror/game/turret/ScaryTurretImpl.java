package com.fennodor.awakenedhorror.game.turret;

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
}
