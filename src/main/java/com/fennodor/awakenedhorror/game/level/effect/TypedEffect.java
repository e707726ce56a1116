/*
 * Body user data for area effects: every instance is tagged BODY_TYPE_EFFECT, and type says which
 * effect it is.
 */
package com.fennodor.awakenedhorror.game.level.effect;

import com.fennodor.awakenedhorror.game.BodyType;

public class TypedEffect extends Effect {
	public EffectType type;
	public TypedEffect(EffectType type) {
		super(BodyType.BODY_TYPE_EFFECT);
		this.type = type;
	}
}
