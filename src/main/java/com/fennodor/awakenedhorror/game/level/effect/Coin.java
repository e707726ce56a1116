/*
 * Body user data for the bonus pickup; it is tagged as a coin body and holds the drop position
 * that Mine.spawn sets.
 */
package com.fennodor.awakenedhorror.game.level.effect;

import com.fennodor.awakenedhorror.game.BodyType;

public class Coin extends Effect {
	public float posX,posY;
	public Coin(){
		super(BodyType.BODY_TYPE_COIN);
	}
	public void setPosition(float x,float y){
		posX = x;
		posY = y;
	}
}
