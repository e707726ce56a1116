/*
 * Animated regeneration area that BonusManager spawns for the REGENERATION bonus, built like
 * BiohazardTrap with its own animation; its body is tagged REGENERATION, and destroyEffect()
 * removes it when the bonus ends.
 */
package com.fennodor.awakenedhorror.game.level.trap;

import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.level.effect.EffectType;

public class RegenerationPickup extends EffectSprite {

	public RegenerationPickup(float x, float y) {
		// x, y, size, body radius, frame duration
		super(x, y, 210, 70, 50, GameActivity.resources.regenerationAnim, TURRET_SENSOR_FIXTURE, GameActivity.instance.getVertexBufferObjectManager());
		type= EffectType.REGENERATION;
		setRotation(0.5f);
	}

}
