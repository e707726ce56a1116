/*
 * Base user-data tag for physics bodies; bodyType tells code that reads a body's user data which
 * kind of body it is.
 */
package com.fennodor.awakenedhorror.game.level.effect;

import com.fennodor.awakenedhorror.game.BodyType;
import com.fennodor.awakenedhorror.game.GameComponent;

public class Effect implements GameComponent {
	public BodyType bodyType;
	public Effect(BodyType bodyType){
		this.bodyType = bodyType;
	}
}
