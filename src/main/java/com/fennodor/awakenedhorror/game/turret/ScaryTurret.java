package com.fennodor.awakenedhorror.game.turret;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.level.effect.EffectType;
import com.fennodor.awakenedhorror.game.level.effect.TypedEffect;
import com.fennodor.awakenedhorror.game.model.Movement;

/**
 * Aura turret with the scary effect that also sends its activation point to App.bus.
 */
public class ScaryTurret extends AuraTurret {

	public ScaryTurret(float pX, float pY, float pWidth) {
		super(pX, pY, pWidth, TurretType.SCARY, new TypedEffect(EffectType.TURRET_SCARY), GameActivity.resources.turret2PartFour, GameActivity.resources.scaryAnim);
	}
	
	@Override
	public void deactivate() {
		super.deactivate();
		
		// The AuraTurret constructor calls this override before activate has ever run, so the
		// bus can reject this instance.
		try {
			App.bus.unregister(this);
			App.bus.post(new Movement(0, 0, false));
		} catch (IllegalArgumentException ex) {
			// not registered yet
		}
	}

	float targetX;
	float targetY;
	@Override
	public void activate(float pX, float pY) {
		super.activate(pX, pY);
		// Stored so that produceMovement returns the most recent activation point.
		targetX = pX;
		targetY = pY;
		App.bus.post(new Movement(pX, pY, true));
		App.bus.register(this);
	}

}
