/*
 * Rolls the next bonus into the manager. For a WEAPON bonus with a non-empty pool it also picks a
 * random owned weapon as pendingWeapon; with an empty pool pendingWeapon stays as it was and
 * activate() refills ammo instead.
 */
package com.fennodor.awakenedhorror.game.level.bonus;

import com.fennodor.awakenedhorror.game.BonusType;
import com.fennodor.awakenedhorror.model.Weapon;

import org.andengine.util.math.MathUtils;

class BonusRoller implements Runnable {
	final BonusManager manager;

	BonusRoller(BonusManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.pickedBonus = BonusType.randomBonus();
		if (manager.pickedBonus.index == BonusType.WEAPON.index) {
			if (!manager.weaponList.isEmpty())
				manager.pendingWeapon = (Weapon) manager.weaponList.get(MathUtils.random(manager.weaponList.size()));
		}
	}
}
