package com.fennodor.awakenedhorror.game.model;

import com.fennodor.awakenedhorror.game.entity.Zombie;

/**
 * A zombie's death: where it died and the score it gives.
 */
public class ZombieSpawn {
    public float x;
    public float y;
    public long score;
    public Zombie zombie;

    public ZombieSpawn(Zombie zombie, float x, float y, long score) {
        this.x = x;
        this.y = y;
        this.score = score;
        this.zombie = zombie;
    }
}
