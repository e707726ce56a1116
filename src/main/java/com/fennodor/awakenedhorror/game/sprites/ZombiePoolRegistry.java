/*
 * Holds one ZombiePool per zombie type, keyed by the type's typeId, so spawn can send a corpse
 * request to the pool for that type.
 */
package com.fennodor.awakenedhorror.game.sprites;

import android.util.SparseArray;

import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.entity.ZombieType;

public class ZombiePoolRegistry implements GameComponent {
    /**
     * Raw SparseArray, so spawn must cast each value back to ZombiePool.
     */
    SparseArray pools=new SparseArray();

    public ZombiePoolRegistry(){
        pools.put(ZombieType.ZOMBIE_TYPE_FAT.typeId,new ZombiePool(ZombieType.ZOMBIE_TYPE_FAT));
        pools.put(ZombieType.ZOMBIE_TYPE_HOMELESS.typeId,new ZombiePool(ZombieType.ZOMBIE_TYPE_HOMELESS));
        pools.put(ZombieType.ZOMBIE_TYPE_OFFICE.typeId,new ZombiePool(ZombieType.ZOMBIE_TYPE_OFFICE));
        pools.put(ZombieType.ZOMBIE_TYPE_POLICE.typeId,new ZombiePool(ZombieType.ZOMBIE_TYPE_POLICE));
        pools.put(ZombieType.ZOMBIE_TYPE_SIMPLE.typeId,new ZombiePool(ZombieType.ZOMBIE_TYPE_SIMPLE));
        pools.put(ZombieType.ZOMBIE_TYPE_SOLDIER.typeId,new ZombiePool(ZombieType.ZOMBIE_TYPE_SOLDIER));
        pools.put(ZombieType.ZOMBIE_TYPE_WALKER.typeId,new ZombiePool(ZombieType.ZOMBIE_TYPE_WALKER));
        pools.put(ZombieType.ZOMBIE_TYPE_WORKER.typeId,new ZombiePool(ZombieType.ZOMBIE_TYPE_WORKER));
    }

    /**
     * A type whose typeId was not put in the constructor makes get return null and this call fail;
     * two types sharing a typeId would leave only the last pool put.
     */
    public void spawn(float x,float y,ZombieType type){
        ((ZombiePool)pools.get(type.typeId)).spawnAt(x,y);
    }
}
