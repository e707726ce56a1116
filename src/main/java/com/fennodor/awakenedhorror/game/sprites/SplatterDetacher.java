/*
 * Runnable that removes a faded blood splatter sprite from its parent; SplatterFader posts it to
 * the update thread.
 */
package com.fennodor.awakenedhorror.game.sprites;

import org.andengine.entity.sprite.Sprite;

class SplatterDetacher implements Runnable {
    final SplatterFader fader;
    private final Sprite sprite;

    SplatterDetacher(SplatterFader fader, Sprite sprite) {
        this.fader = fader;
        this.sprite = sprite;
    }

    @Override
    public void run() {
        sprite.detachSelf();
    }
}
