/*
 * Holds the ten child views of a turret row with unlock and buy controls, found once by id so the
 * row can be filled again without new lookups.
 */
package com.fennodor.awakenedhorror.activities.holders;

import android.view.View;
import android.widget.ImageView;

import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.views.CustomTextView;

public class TurretInfoHolder {
    public ImageView icon;
    public CustomTextView unlockButton;
    public CustomTextView turretName;
    public CustomTextView unlockPrice;
    public CustomTextView infoText;
    public CustomTextView buyButton;
    public CustomTextView buyPrice;
    public CustomTextView purchasedText;
    public CustomTextView damageText;
    public CustomTextView frequencyText;

    /**
     * Every field is filled here from the given row view; an id absent from that row leaves its
     * field null, and no listeners are attached.
     */
    public TurretInfoHolder(View v) {
        icon = (ImageView) v.findViewById(R.id.ut_icon);
        turretName = (CustomTextView) v.findViewById(R.id.ut_turret_name);
        unlockPrice = (CustomTextView) v.findViewById(R.id.ut_turret_unlock_price);
        buyPrice = (CustomTextView) v.findViewById(R.id.ut_turret_buy_price);
        infoText = (CustomTextView) v.findViewById(R.id.ut_turret_info);
        purchasedText = (CustomTextView) v.findViewById(R.id.ut_turret_purchased);
        unlockButton = (CustomTextView) v.findViewById(R.id.ut_unlock);
        buyButton = (CustomTextView) v.findViewById(R.id.ut_buy);
        damageText = (CustomTextView) v.findViewById(R.id.ut_turret_damage);
        frequencyText = (CustomTextView) v.findViewById(R.id.ut_turret_frequency);
    }

}
