/*
 * Takes a zombie of random type from the pool and resets it at a random spot.
 */
package com.fennodor.awakenedhorror.game;

import com.fennodor.awakenedhorror.game.entity.ZombieType;

import org.andengine.util.math.MathUtils;

class SpawnTask implements Runnable {

	final GameActivity activity;
	
	SpawnTask(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// spawn an entity at a random position
		GameActivity.zombiePool.obtain(ZombieType.random())
				.onReset(MathUtils.random(8.0F, 24.0F), MathUtils.random(8.0F, 24.0F));
	}

}
