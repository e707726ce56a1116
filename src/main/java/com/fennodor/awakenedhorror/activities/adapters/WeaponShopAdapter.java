/*
 * Shows a given list of weapons as shop rows with icon, stats, price and either an unlock or an
 * equip button. Ownership comes from the map fetched from the game state in the constructor. The
 * equipped weapons are read from the game state on every bind. Button taps go to WeaponBuyListener
 * or WeaponToggleListener, which change the game state and refresh the list.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.activities.holders.WeaponItemHolder;
import com.fennodor.awakenedhorror.model.Weapon;

import java.util.ArrayList;
import java.util.HashMap;

public class WeaponShopAdapter extends BaseAdapter {
    /**
     * Holds the caller's list as passed in, and its order is the row order.
     */
    ArrayList weapons;
    private HashMap ownedFlags;

    public WeaponShopAdapter(ArrayList weapons) {
        this.weapons = weapons;
        ownedFlags = App.gameState.getWeaponOwnership();
    }

    public Weapon getWeaponAt(int index) {
        return (Weapon)weapons.get(index);
    }

    @Override
    public int getCount() {
        return weapons.size();
    }

    @Override
    public Object getItem(int position) {
        return getWeaponAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeaponItemHolder itemHolder;
        Context context = parent.getContext();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.weapon_fragment, null);
            itemHolder = new WeaponItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (WeaponItemHolder)convertView.getTag();
        }

        Weapon weapon = getWeaponAt(position);

        Picasso.with(parent.getContext()).
                load(weapon.iconResId)
                .into(itemHolder.icon);

        itemHolder.weaponName.setText(weapon.displayName);
        itemHolder.frequencyText.setText(context.getString(R.string.uw_weapon_frequency, String.valueOf(weapon.fireDelay)));
        itemHolder.reloadText.setText(context.getString(R.string.uw_weapon_reload, String.valueOf(weapon.reloadTime)));
        itemHolder.magazineText.setText(context.getString(R.string.uw_weapon_bullets, String.valueOf(weapon.magazineSize)));
        itemHolder.damageText.setText(context.getString(R.string.uw_weapon_damage, String.valueOf(weapon.range)));
        itemHolder.maxBulletsText.setText(context.getString(R.string.uw_weapon_max_bullets, String.valueOf(weapon.reserveAmmo)));
        itemHolder.priceText.setText(context.getString(R.string.uw_weapon_price, String.valueOf(weapon.price)));

        // Each weapon needs a Boolean entry in the map, because a missing one unboxes null and
        // throws.
        if ((Boolean)ownedFlags.get(weapon)) {
            itemHolder.unlockButton.setVisibility(View.GONE);
            // Weapons are matched by id rather than by object, and both getters must return
            // non-null. An owned weapon in either slot gets INVISIBLE rather than GONE, so the row
            // keeps the button's space but offers no equip.
            if (App.gameState.getSelectedWeapon().id == weapon.id ||
                    App.gameState.getSecondaryWeapon().id == weapon.id) {

                itemHolder.equipButton.setVisibility(View.INVISIBLE);

            } else {
                itemHolder.equipButton.setVisibility(View.VISIBLE);
            }
        } else {
            // For an unowned weapon, only the unlock button is shown.
            itemHolder.equipButton.setVisibility(View.GONE);
            itemHolder.unlockButton.setVisibility(View.VISIBLE);
        }

        // The listeners are replaced on each bind so a recycled row acts on its current weapon.
        itemHolder.unlockButton.setOnClickListener(new WeaponBuyListener(this, weapon, context));

        itemHolder.equipButton.setOnClickListener(new WeaponToggleListener(this, weapon));
        return convertView;
    }
}
