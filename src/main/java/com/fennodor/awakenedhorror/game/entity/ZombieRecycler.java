/*
 * Receives each zombie when it dies, for pooling and reuse.
 */
package com.fennodor.awakenedhorror.game.entity;

public interface ZombieRecycler {
    void recycle(Zombie e);
}
