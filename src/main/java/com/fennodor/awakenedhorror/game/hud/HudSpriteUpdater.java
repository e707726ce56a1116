/*
 * Each time it runs, shows the indicator sprite with the active bonus's tile while a bonus is
 * active, and hides it otherwise.
 */
package com.fennodor.awakenedhorror.game.hud;

import com.fennodor.awakenedhorror.game.GameActivity;

class HudSpriteUpdater implements Runnable {

    final GameHud hud;

    HudSpriteUpdater(GameHud owner) {
        hud = owner;
    }


    @Override
    public void run() {
        if (GameActivity.bonusManager.hasActiveBonus()) {
            hud.indicatorSprite.setVisible
                    (true);
            hud.indicatorSprite.setCurrentTileIndex
                    (GameActivity.bonusManager.activeBonus.index);
        } else {
            hud.indicatorSprite.setVisible(false);
        }
    }

}
