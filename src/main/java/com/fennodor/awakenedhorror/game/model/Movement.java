package com.fennodor.awakenedhorror.game.model;

/**
 * Public x, y position plus an active flag, all freely mutable.
 */
public class Movement {
    public float x;
    public float y;
    public boolean active;

    public Movement(float x, float y, boolean isActive) {
        this.x = x;
        this.y = y;
        active = isActive;
    }
}
