// Stand-in for AndEngine's org.andengine.extension.physics.box2d.util.Vector2Pool: shared Vector2 pool,
// backed by the project's pool class Vector2GenericPool in this package.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public final class Vector2Pool {
	private static final Vector2GenericPool POOL = new Vector2GenericPool();

	private Vector2Pool() {
	}

	public static Vector2 obtain() {
		return POOL.obtainPoolItem();
	}

	public static Vector2 obtain(final Vector2 pCopyFrom) {
		return POOL.obtainPoolItem().set(pCopyFrom);
	}

	public static void recycle(final Vector2 pVector2) {
		POOL.recyclePoolItem(pVector2);
	}
}
