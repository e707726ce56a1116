/*
 * Holds one pre-built instance of each turret kind and activates the one matching the requested
 * type at a given point. A static lock is set after each unlocked fire call. While it is set, fire
 * only hands a TurretLockedTask to the UI thread, until a turret's deactivate clears the lock.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.level.effect.EffectType;
import com.fennodor.awakenedhorror.game.level.effect.TypedEffect;

public class TurretManager  implements GameComponent {
	
	/**
	 * Building the gatling, double gatling and gauss turrets runs their deactivate, so creating a
	 * manager leaves the lock false.
	 */
	HomingTurret gatling = new GatlingTurret(this, 0, 0, 100, TurretType.GATLING, GameActivity.resources.turretSetA);
	HomingTurret dGatling = new DoubleGatlingTurret(this, 0, 0, 100, TurretType.D_GATLING, GameActivity.resources.turretSetB);
	HomingTurret gauss = new GaussTurret(this, 0, 0, 100, TurretType.GAUSS, GameActivity.resources.turretSetC);	
	AuraTurret radioactive = new RadioactiveAuraTurret(this, 0, 0, 100, TurretType.RADIOACTIVE, new TypedEffect(EffectType.TURRET_BIOHAZARD), GameActivity.resources.turret2PartFive, GameActivity.resources.biohazardAnim);
	AuraTurret freeze = new FreezeAuraTurret(this, 0, 0, 100, TurretType.FREEZE, new TypedEffect(EffectType.TURRET_FREEZE), GameActivity.resources.turret2PartSix, GameActivity.resources.freezeAnim);
	ShieldTurret shield = new ShieldTurretImpl(this, 0, 0, 100);
	LaserTurret laser = new LaserTurretImpl(this, 0, 0, 100);
	ScaryTurret scary = new ScaryTurretImpl(this, 0, 0, 100);
	
	/**
	 * Static, so it is shared by every manager, and the turret classes write it directly.
	 */
	public static boolean locked = false;
	
	

	public void fire(float pX, float pY, TurretType type) {
		if (locked) {
			// Runs the locked task on the Android UI thread instead of the calling thread.
			GameActivity.instance.runOnUiThread(new TurretLockedTask(this));
		} else {
			switch (type) {
			case GATLING:
				gatling.activate(pX, pY);
				break;
			case GAUSS:
				gauss.activate(pX, pY);
				break;
			case LASER:
				laser.activate(pX, pY);
				break;
			case D_GATLING:
				dGatling.activate(pX, pY);
				break;
			case RADIOACTIVE:
				radioactive.activate(pX, pY);
				break;
			case SHIELD:
				shield.activate(pX, pY);
				break;
			case SCARY:
				scary.activate(pX, pY);
				break;
			case FREEZE:
				freeze.activate(pX, pY);
				break;
			// An unmatched type activates nothing but still sets the lock below.
			default:
				break;
			}
			
			// Stays true until a deactivate resets it; every turret's deactivate does that.
			locked = true;
		}
	}
}
