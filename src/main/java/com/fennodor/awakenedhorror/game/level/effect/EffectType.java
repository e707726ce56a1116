/*
 * Kinds of area effect carried by TypedEffect; the trap sprites and NukeStrike use REGENERATION,
 * BIOHAZARD and NUKE.
 */
package com.fennodor.awakenedhorror.game.level.effect;

public enum EffectType {

	REGENERATION,
	BIOHAZARD,
	NUKE,
	TURRET_FREEZE,
	TURRET_BIOHAZARD,
	TURRET_SCARY,
	TURRET_SHIELD;
}
