/*
 * Homing turret that also clears TurretManager's static lock in deactivate, which its construction
 * already does once through the HomingTurret constructor.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.fennodor.awakenedhorror.model.TurretType;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

class GatlingTurret extends HomingTurret {
	final TurretManager manager;

	GatlingTurret(TurretManager manager, float pX, float pY, float pWidth,
			TurretType type, ITiledTextureRegion tiledTextureRegion) {
		super(pX, pY, pWidth, type, tiledTextureRegion);
		this.manager = manager;
	}

	@Override
	public void deactivate() {
		super.deactivate();
		TurretManager.locked = false;
	}
}
