// Stand-in for AndEngine's org.andengine.entity.modifier.DelayModifier: changes nothing, finishes after
// its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration);
	}

	@Override
	protected void onManagedUpdate(final IEntity pItem, final float pPercentageDone) {
	}
}
