/*
 * Runnable that ends a corpse's use: it clears the sprite's modifiers, detaches it and gives it
 * back to the pool of the ZombieSpawnTask that spawned it.
 */
package com.fennodor.awakenedhorror.game.sprites;

import org.andengine.entity.sprite.AnimatedSprite;

class ZombieRecycleTask implements Runnable {
    final ZombieDeathDelay delay;
    private final AnimatedSprite sprite;

    ZombieRecycleTask(ZombieDeathDelay zombieDeathDelay, AnimatedSprite sprite) {
        this.delay = zombieDeathDelay;
        this.sprite = sprite;
    }

    @Override
    public void run() {
        sprite.clearEntityModifiers();
        sprite.detachSelf();
        //recycle sprite
        delay.task.zombiePool.recyclePoolItem(sprite);
    }
}
