package com.fennodor.awakenedhorror.game.sprites;

import com.fennodor.awakenedhorror.game.GameActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;

/**
 * Fades a splatter out over its duration and hands its sprite back to the pool when the fade ends.
 */
class SplatterFader extends AlphaModifier {
    final SplatterSpawner spawner;
    private final Sprite sprite;

    SplatterFader(SplatterSpawner spawner, float duration, float fromAlpha, float toAlpha, Sprite sprite) {
        super(duration, fromAlpha, toAlpha);
        this.spawner = spawner;
        this.sprite = sprite;
    }

    /**
     * gets called after the fading of the sprite is done; its used to reuse sprites
     */
    protected void recycleSprite(IEntity entity) {
        // Detaching is posted to the update thread instead of done here, because this runs inside
        // the sprite's own modifier update.
        GameActivity.instance.runOnUpdateThread(new SplatterDetacher(this, sprite));
        spawner.pool.recyclePoolItem(sprite);
    }

    /**
     * gets called when the modifier has finished
     */
    @Override
    protected void onModifierFinished(IEntity pItem) {
        recycleSprite(pItem);
    }
}
