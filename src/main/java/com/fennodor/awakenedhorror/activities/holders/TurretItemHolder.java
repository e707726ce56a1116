/*
 * Holds the icon, name, quantity and select views of one turret row, each found once by id in the
 * constructor.
 */
package com.fennodor.awakenedhorror.activities.holders;

import android.view.View;
import android.widget.ImageView;

import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.views.CustomTextView;

public class TurretItemHolder {
    public ImageView icon;
    public CustomTextView selectButton;
    public CustomTextView turretQuantity;
    public CustomTextView turretName;


    /**
     * Uses the same ut_icon and ut_turret_name ids as TurretInfoHolder, so a row built for either
     * holder needs those ids.
     */
    public TurretItemHolder(View v) {
        icon = (ImageView) v.findViewById(R.id.ut_icon);
        turretName = (CustomTextView) v.findViewById(R.id.ut_turret_name);
        turretQuantity = (CustomTextView) v.findViewById(R.id.ut_turret_quantity);
        selectButton = (CustomTextView) v.findViewById(R.id.ut_select_turret);
    }
}
