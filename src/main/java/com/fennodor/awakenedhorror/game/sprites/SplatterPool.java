/*
 * Keeps reusable blood splatter sprites, twenty made up front, each with a random blood region.
 * spawnAt posts a SplatterSpawner to the scene so a sprite is placed and faded on the update
 * thread, and SplatterFader returns it here afterwards.
 */
package com.fennodor.awakenedhorror.game.sprites;

import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;

/**
 * pool to reuse splatter sprites
 */
public class SplatterPool extends GenericPool<Sprite> implements GameComponent {
    public SplatterPool() {
        super();
        this.batchAllocatePoolItems(20);
    }

    /**
     * Clears modifiers left from the sprite's last use so an old fade does not run alongside the
     * new one.
     */
    final Sprite obtainSprite() {
        Sprite result = this.obtainPoolItem();
        result.clearEntityModifiers();
        return result;
    }

    protected Sprite createSprite() {
        Sprite rtn=new Sprite(0, 0, 64, 64,
                GameActivity.resources.bloodRegions[MathUtils.random(15)],
                GameActivity.instance.getVertexBufferObjectManager());
        rtn.setCullingEnabled(true);
        return rtn;
    }

    public void spawnAt(float x, float y) {
        //create runnable on update thread
        GameActivity.scene.postRunnable(new SplatterSpawner(this, x, y));
    }

    @Override
    protected Sprite onAllocatePoolItem() {
        return createSprite();
    }
}
