/*
 * Runnable that takes a sprite from the pool, places it at the stored position on the blood layer
 * and starts a five-second fade from opaque to transparent, after which SplatterFader detaches and
 * recycles it.
 */
package com.fennodor.awakenedhorror.game.sprites;

import com.fennodor.awakenedhorror.game.GameActivity;

import org.andengine.entity.sprite.Sprite;

class SplatterSpawner implements Runnable {
    final SplatterPool pool;
    private final float posX, posY;

    SplatterSpawner(SplatterPool pool, float x, float y) {
        this.pool = pool;
        posX = x;
        posY = y;
    }

    @Override
    public void run() {
        //get sprite from pool
        Sprite sprite = pool.obtainSprite();
        //reposition sprite
        sprite.setPosition(posX, posY);
        //attach sprite to scene
        GameActivity.scene.layerBlood.attachChild(sprite);
        //attach fade-out modifier
        sprite.registerEntityModifier(new SplatterFader(this, 5.0f, 1.0f, 0.0f, sprite));
    }
}
