/*
 * Listener for the reload animation that Player2.reload starts. When that animation finishes, the
 * sprite goes back to the idle frame and busy is cleared, which lets the player fire, reload and
 * switch weapons again.
 */
package com.fennodor.awakenedhorror.game.entity;

import org.andengine.entity.sprite.AnimatedSprite;

class FireEndListener implements AnimatedSprite.IAnimationListener {
    final Player2 player;

    FireEndListener(Player2 player2) {
        player = player2;
    }

    @Override
    public void onAnimationFinished(AnimatedSprite sprite) {
        player.sprite.setCurrentTileIndex(player.frames[0]);
        player.busy = false;
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex) {}

    @Override
    public void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount) {}

    @Override
    public void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount) {}
}
