/*
 * Pools corpse animation sprites for one zombie type: each new sprite is a square of the type's
 * size with that type's corpse texture. None are made up front; they are created when the pool is
 * empty. spawnAt posts a ZombieSpawnTask so placing, animating and later recycling happen on the
 * update thread.
 */
package com.fennodor.awakenedhorror.game.sprites;

import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.entity.ZombieType;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;

public class ZombiePool extends GenericPool<AnimatedSprite> implements GameComponent {
    ZombieType type;

    public ZombiePool(ZombieType type){
        super();
        this.type=type;
    }

    protected AnimatedSprite createSprite() {
        AnimatedSprite rtn=new AnimatedSprite(0,0,type.size,type.size,ZombieType.getCorpseTexture(type),
                GameActivity.instance.getVertexBufferObjectManager());
        rtn.setCullingEnabled(true);
        return rtn;
    }

    public void spawnAt(float x, float y) {
        //create runnable on update thread
        GameActivity.scene.postRunnable(new ZombieSpawnTask(this, x, y));
    }

    @Override
    protected AnimatedSprite onAllocatePoolItem() {
        return createSprite();
    }
}
