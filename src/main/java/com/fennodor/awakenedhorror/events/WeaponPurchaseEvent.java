/*
 * Carries the bought weapon; Profile refreshes its title and saves without reading it.
 */
package com.fennodor.awakenedhorror.events;

import com.fennodor.awakenedhorror.model.Weapon;

public class WeaponPurchaseEvent {
	public Weapon weapon;

	public WeaponPurchaseEvent(Weapon weapon) {
		this.weapon = weapon;
	}
}
