/*
 * Delay modifier that waits the given seconds on a corpse sprite, then posts a ZombieRecycleTask
 * to the update thread, which clears the sprite's modifiers, detaches it and returns it to its
 * pool.
 */
package com.fennodor.awakenedhorror.game.sprites;

import com.fennodor.awakenedhorror.game.GameActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.sprite.AnimatedSprite;

class ZombieDeathDelay extends DelayModifier {
    final ZombieSpawnTask task;
    private final AnimatedSprite sprite;

    ZombieDeathDelay(ZombieSpawnTask task, float duration, AnimatedSprite sprite) {
        super(duration);
        this.task = task;
        this.sprite = sprite;
    }
    /**
     * gets called after the delay has passed; schedules recycling of the sprite
     */
    protected void onDelayEnded(IEntity pItem) {
        // Runs the base modifier's finish handling before the recycle is posted.
        super.onModifierFinished(pItem);
        GameActivity.instance.runOnUpdateThread(new ZombieRecycleTask(this, sprite));
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        onDelayEnded(pItem);
    }
}
