/*
 * Body user data that only tags a body as a laser body.
 */
package com.fennodor.awakenedhorror.game.level.effect;

import com.fennodor.awakenedhorror.game.BodyType;

public class Laser extends Effect {
	public Laser() {
		super(BodyType.BODY_TYPE_LASER);
	}
}
