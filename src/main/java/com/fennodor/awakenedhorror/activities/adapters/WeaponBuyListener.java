/*
 * Handles the unlock button in the weapon shop. When buyWeapon succeeds it equips the weapon at
 * once, using equipGun for guns and equipWeapon for any other type. It then posts a
 * WeaponPurchaseEvent and refreshes the shop. When buyWeapon fails it shows the not-enough-money
 * toast.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.events.WeaponPurchaseEvent;
import com.fennodor.awakenedhorror.model.Weapon;
import com.fennodor.awakenedhorror.model.WeaponType;

class WeaponBuyListener implements View.OnClickListener {
    private final Weapon weapon;
    final WeaponShopAdapter adapter;
    private final Context context;

    WeaponBuyListener(WeaponShopAdapter weaponShopAdapter, Weapon weapon, Context context) {
        adapter = weaponShopAdapter;
        this.weapon = weapon;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (App.gameState.buyWeapon(weapon)) {
            // Equipping happens before the event is posted, so the game state already holds the
            // new weapon as equipped when the event goes out.
            if (weapon.weaponType == WeaponType.GUN) {
                App.gameState.equipGun(weapon);
            } else {
                App.gameState.equipWeapon(weapon);
            }
            App.bus.post(new WeaponPurchaseEvent(weapon));

            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(context, context.getString(R.string.uw_not_enough_money), Toast.LENGTH_SHORT).show();
        }
    }
}
