/*
 * Supplies new Vector2 instances to the pool through newVector2, which subclasses can override.
 */
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import org.andengine.util.adt.pool.GenericPool;

class Vector2GenericPool extends GenericPool<Vector2> {
	@Override
	protected Vector2 onAllocatePoolItem() {
		return newVector2();
	}
	
	protected Vector2 newVector2() {
		return new Vector2();
	}
}
