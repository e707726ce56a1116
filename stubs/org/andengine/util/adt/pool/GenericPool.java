// Stand-in for AndEngine's org.andengine.util.adt.pool.GenericPool: a thread-safe pool of reusable items.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized void batchAllocatePoolItems(final int pCount) {
		for (int i = 0; i < pCount; i++) {
			mAvailableItems.add(onAllocatePoolItem());
		}
	}

	public synchronized T obtainPoolItem() {
		return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	public synchronized void recyclePoolItem(final T pItem) {
		mAvailableItems.add(pItem);
	}
}
