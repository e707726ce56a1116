/*
 * Listener for each shot animation from playShotAnimation. When the animation finishes, the sprite
 * returns to the idle frame. If a RANGER is active it calls reload at once, so that weapon reloads
 * after every shot, subject to reload's busy and full-magazine checks.
 */
package com.fennodor.awakenedhorror.game.entity;

import org.andengine.entity.sprite.AnimatedSprite;

class RangerFireListener implements AnimatedSprite.IAnimationListener {
    final Player2 player;

    RangerFireListener(Player2 player2) {
        player = player2;
    }

    @Override
    public void onAnimationFinished(AnimatedSprite sprite) {
        player.sprite.setCurrentTileIndex(player.frames[0]);
        if (player.activeWeapon.type.id == com.fennodor.awakenedhorror.model.Weapon.RANGER.id) {
            player.reload();
        }
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex) {}

    @Override
    public void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount) {}

    @Override
    public void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount) {}
}
