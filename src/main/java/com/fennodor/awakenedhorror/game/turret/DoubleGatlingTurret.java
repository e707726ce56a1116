/*
 * Homing turret whose deactivate also clears TurretManager's static lock so the manager can fire
 * again. Building one clears the lock as well, because the HomingTurret constructor calls
 * deactivate.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.fennodor.awakenedhorror.model.TurretType;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

class DoubleGatlingTurret extends HomingTurret {
	final TurretManager manager;

	DoubleGatlingTurret(TurretManager manager, float pX, float pY,
			float pWidth, TurretType type, ITiledTextureRegion tiledTextureRegion) {
		super(pX, pY, pWidth, type, tiledTextureRegion);
		this.manager = manager;
	}

	@Override
	public void deactivate() {
		super.deactivate();
		TurretManager.locked = false;
	}
}
