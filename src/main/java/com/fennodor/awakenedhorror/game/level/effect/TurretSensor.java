/*
 * Body user data for a turret's sensor body; it is tagged as such and links back to the homing
 * turret that owns it.
 */
package com.fennodor.awakenedhorror.game.level.effect;

import com.fennodor.awakenedhorror.game.BodyType;
import com.fennodor.awakenedhorror.game.turret.HomingTurret;

public class TurretSensor extends Effect {
	public HomingTurret turret;
	public TurretSensor(HomingTurret turret) {
		super(BodyType.BODY_TYPE_TURRET_SENSOR);
		this.turret = turret;
	}
}
