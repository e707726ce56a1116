package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of Vector2 objects; each new item starts at (0, 0).
 */
class a extends GenericPool<Vector2> {
	@Override
	protected Vector2 onAllocatePoolItem() {
		return a();
	}
	
	protected Vector2 a() {
		return new Vector2();
	}
}
