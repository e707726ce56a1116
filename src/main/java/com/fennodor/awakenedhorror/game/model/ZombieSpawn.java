package com.fennodor.awakenedhorror.game.model;

import com.fennodor.awakenedhorror.game.entity.Zombie;

/**
 * Spawn entry with position and delay. The zombieType field holds a Zombie, not a ZombieType.
 */
public class ZombieSpawn {
    public float x;
    public float y;
    public long delay;
    public Zombie zombieType;

    public ZombieSpawn(Zombie type, float x, float y, long delay) {
        this.x = x;
        this.y = y;
        this.delay = delay;
        this.zombieType = type;
    }
}
