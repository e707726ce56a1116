/*
 * Carries a turret type and an unlocked flag; Profile reacts by refreshing its title and saving,
 * without reading either field.
 */
package com.fennodor.awakenedhorror.events;

import com.fennodor.awakenedhorror.model.TurretType;

public class TurretPurchaseEvent {
	public TurretType item;
	public boolean unlocked;

	public TurretPurchaseEvent(TurretType item, boolean unlocked) {
		this.item = item;
		this.unlocked = unlocked;
	}
}
