/*
 * Pairs a turret type with a cost; both fields are public and mutable after construction.
 */
package com.fennodor.awakenedhorror.events;

import com.fennodor.awakenedhorror.model.TurretType;

public class Purchase {
	public TurretType item;
	public long cost;

	public Purchase(TurretType item, long cost) {
		this.item = item;
		this.cost = cost;
	}
}
