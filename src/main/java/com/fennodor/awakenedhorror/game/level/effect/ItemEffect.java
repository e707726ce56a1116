/*
 * Body user data that pairs a body-type tag with the animated entity it belongs to, so code
 * holding the body can reach that entity.
 */
package com.fennodor.awakenedhorror.game.level.effect;

import com.fennodor.awakenedhorror.game.BodyType;
import com.fennodor.awakenedhorror.game.entity.AnimatedEntity;

public class ItemEffect extends Effect {
	public AnimatedEntity item;
	
	public ItemEffect(BodyType bodyType,AnimatedEntity item) {
		super(bodyType);
		this.item= item;
	}

}
