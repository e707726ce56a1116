/*
 * Handles the unlock button in the turret shop by calling unlockTurret. On success it posts a
 * TurretPurchaseEvent flagged false, which sets unlocks apart from buys, and refreshes the shop so
 * the rows are rebound against the new counts.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.events.TurretPurchaseEvent;
import com.fennodor.awakenedhorror.model.TurretType;

class TurretSellListener implements View.OnClickListener {
    final TurretShopAdapter adapter;
    private final TurretType turret;
    private final Context context;

    TurretSellListener(TurretShopAdapter turretShopAdapter, TurretType turret, Context context) {
        adapter = turretShopAdapter;
        this.turret = turret;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (App.gameState.unlockTurret(turret)) {
            App.bus.post(new TurretPurchaseEvent(turret, false));
            adapter.notifyDataSetChanged();
        } else {
            // Any false result shows the not-enough-money toast.
            Toast.makeText(context, context.getString(R.string.uw_not_enough_money), Toast.LENGTH_SHORT).show();
        }
    }
}
