package com.fennodor.awakenedhorror.game.model;

/**
 * Public x, y position plus a flipped flag, all freely mutable.
 */
public class Movement {
    public float x;
    public float y;
    public boolean flipped;

    public Movement(float x, float y, boolean isFlipped) {
        this.x = x;
        this.y = y;
        flipped = isFlipped;
    }
}
