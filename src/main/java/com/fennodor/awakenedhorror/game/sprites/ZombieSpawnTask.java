package com.fennodor.awakenedhorror.game.sprites;

import com.fennodor.awakenedhorror.game.GameActivity;

import org.andengine.entity.sprite.AnimatedSprite;

class ZombieSpawnTask implements Runnable {
    final ZombiePool zombiePool;
    private final float posX, posY;

    ZombieSpawnTask(ZombiePool zombiePool, float x, float y) {
        this.zombiePool = zombiePool;
        posX = x;
        posY = y;
    }

    /**
     * frameTime is the per-frame duration in milliseconds; false plays the frames once and stops
     * on the last. Old modifiers were cleared by ZombieRecycleTask, and the corpse is recycled 15
     * seconds after spawning.
     */
    @Override
    public void run() {
        //get sprite from pool
        AnimatedSprite sprite = zombiePool.obtainPoolItem();
        //reposition sprite
        sprite.setPosition(posX, posY);
        //play animation once
        sprite.animate(zombiePool.type.frameTime,false);
        //attach sprite to scene
        GameActivity.scene.layerBlood.attachChild(sprite);
        //attach delay modifier that removes the sprite afterwards
        sprite.registerEntityModifier(new ZombieDeathDelay(this, 15.0f, sprite));
    }
}
