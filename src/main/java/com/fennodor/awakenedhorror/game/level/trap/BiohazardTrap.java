/*
 * Animated biohazard area that BonusManager spawns for the BIOHAZARD bonus; its kinematic body is
 * tagged BIOHAZARD, and destroyEffect() removes it when the bonus ends.
 */
package com.fennodor.awakenedhorror.game.level.trap;

import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.level.effect.EffectType;

public class BiohazardTrap extends EffectSprite {

	public BiohazardTrap(float x, float y) {
		// x, y, size, body radius, frame duration
		super(x, y, 210, 70, 50, GameActivity.resources.biohazardAnim, TURRET_SENSOR_FIXTURE, GameActivity.instance.getVertexBufferObjectManager());
		type= EffectType.BIOHAZARD;
		setRotation(0.5f);
	}

}
