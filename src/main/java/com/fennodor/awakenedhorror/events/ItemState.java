/*
 * Pairs a Weapon with whether it is equipped; both fields stay public and mutable.
 */
package com.fennodor.awakenedhorror.events;

import com.fennodor.awakenedhorror.model.Weapon;

public class ItemState {
	public Weapon weapon;
	public boolean equipped;

	public ItemState(Weapon weapon, boolean equipped) {
		this.weapon = weapon;
		this.equipped = equipped;
	}
}
