/*
 * Homing turret variant whose deactivate releases TurretManager's static lock; the inherited
 * constructor calls deactivate, so construction releases it too.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.fennodor.awakenedhorror.model.TurretType;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

class GaussTurret extends HomingTurret {
	final TurretManager manager;

	GaussTurret(TurretManager manager, float pX, float pY, float pWidth,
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
