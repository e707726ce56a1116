/*
 * Holds the ten views of one weapon row, found once by id from the row so its name, stats, price
 * and buttons can be filled without new lookups.
 */
package com.fennodor.awakenedhorror.activities.holders;

import android.view.View;
import android.widget.ImageView;

import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.views.CustomTextView;

public class WeaponItemHolder {
    public ImageView icon;
    public CustomTextView equipButton;
    public CustomTextView weaponName;
    public CustomTextView priceText;
    public CustomTextView frequencyText;
    public CustomTextView reloadText;
    public CustomTextView magazineText;
    public CustomTextView unlockButton;
    public CustomTextView damageText;
    public CustomTextView maxBulletsText;


    /**
     * Most ids carry the wi_ prefix, but the equip and unlock buttons are found under uw_ ids, so
     * the row layout must define both sets; any id it lacks leaves a null field.
     */
    public WeaponItemHolder(View v) {
        icon = (ImageView) v.findViewById(R.id.wi_icon);
        weaponName = (CustomTextView) v.findViewById(R.id.wi_weapon_name);
        frequencyText = (CustomTextView) v.findViewById(R.id.wi_frequency);
        reloadText = (CustomTextView) v.findViewById(R.id.wi_reload);
        magazineText = (CustomTextView) v.findViewById(R.id.wi_magazine);
        equipButton = (CustomTextView) v.findViewById(R.id.uw_equip);
        unlockButton = (CustomTextView) v.findViewById(R.id.uw_unlock);
        priceText = (CustomTextView) v.findViewById(R.id.wi_price);
        damageText = (CustomTextView) v.findViewById(R.id.wi_damage);
        maxBulletsText = (CustomTextView) v.findViewById(R.id.wi_max_bullets);
    }

}
