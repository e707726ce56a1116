/*
 * Equips an owned weapon from its shop row, using equipGun for guns and equipWeapon for any other
 * type. It then refreshes the list so the equip buttons are redrawn against the new slots.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.view.View;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.model.Weapon;
import com.fennodor.awakenedhorror.model.WeaponType;

class WeaponToggleListener implements View.OnClickListener {
    private final Weapon weapon;
    final WeaponShopAdapter adapter;

    WeaponToggleListener(WeaponShopAdapter weaponShopAdapter, Weapon weapon) {
        adapter = weaponShopAdapter;
        this.weapon = weapon;
    }

    @Override
    public void onClick(View v) {
        if (weapon.weaponType == WeaponType.GUN) {
            App.gameState.equipGun(weapon);
        } else {
            App.gameState.equipWeapon(weapon);
        }
        adapter.notifyDataSetChanged();
    }
}
