package com.fennodor.awakenedhorror.game.turret;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.level.effect.TypedEffect;
import com.fennodor.awakenedhorror.game.model.Trigger;
import com.fennodor.awakenedhorror.model.TurretType;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

class FreezeAuraTurret extends AuraTurret {
	final TurretManager manager;

	FreezeAuraTurret(TurretManager manager, float pX, float pY, float pWidth, TurretType type, TypedEffect effect,
			ITextureRegion baseRegion, ITiledTextureRegion auraRegion) {
		super(pX, pY, pWidth, type, effect, baseRegion, auraRegion);
		this.manager = manager;
	}

	@Override
	public void deactivate() {
		super.deactivate();
		// Releases TurretManager.locked, also at construction, when the base constructor
		// deactivates.
		TurretManager.locked = false;
		// Ends the stun on the zombies inside the aura.
		App.bus.post(new Trigger());
	}
}
