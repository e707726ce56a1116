/*
 * Keeps one list of dead zombies per zombie type, keyed by typeId, so they can be reused instead
 * of rebuilt. obtain takes the first pooled zombie of a type, or builds a new one wired to return
 * here when it dies. recycle, called from Zombie.onDie, appends the zombie to its type's list, and
 * each list is synchronized.
 */
package com.fennodor.awakenedhorror.game.entity;

import android.util.SparseArray;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ZombiePool implements ZombieRecycler {
    SparseArray<List<Zombie>> pools = new SparseArray<List<Zombie>>();

    public ZombiePool() {
        pools.put(ZombieType.ZOMBIE_TYPE_FAT.typeId, Collections.<Zombie>synchronizedList(new LinkedList<Zombie>()));
        pools.put(ZombieType.ZOMBIE_TYPE_HOMELESS.typeId, Collections.<Zombie>synchronizedList(new LinkedList<Zombie>()));
        pools.put(ZombieType.ZOMBIE_TYPE_OFFICE.typeId, Collections.<Zombie>synchronizedList(new LinkedList<Zombie>()));
        pools.put(ZombieType.ZOMBIE_TYPE_POLICE.typeId, Collections.<Zombie>synchronizedList(new LinkedList<Zombie>()));
        pools.put(ZombieType.ZOMBIE_TYPE_SIMPLE.typeId, Collections.<Zombie>synchronizedList(new LinkedList<Zombie>()));
        pools.put(ZombieType.ZOMBIE_TYPE_SOLDIER.typeId, Collections.<Zombie>synchronizedList(new LinkedList<Zombie>()));
        pools.put(ZombieType.ZOMBIE_TYPE_WALKER.typeId, Collections.<Zombie>synchronizedList(new LinkedList<Zombie>()));
        pools.put(ZombieType.ZOMBIE_TYPE_WORKER.typeId, Collections.<Zombie>synchronizedList(new LinkedList<Zombie>()));
    }

    public Zombie obtain(ZombieType type) {
        // The type must be one of the eight registered in the constructor. A reused zombie comes
        // back as it was when recycled, still holding this pool as its death listener.
        return pools.get(type.typeId).isEmpty() ?
                new Zombie(type).setDeathListener(this) :
                pools.get(type.typeId).remove(0);
    }

    @Override
    public void recycle(Zombie e) {
        pools.get(e.data.typeId).add(e);
    }
}
