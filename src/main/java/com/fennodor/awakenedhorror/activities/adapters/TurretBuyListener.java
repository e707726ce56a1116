/*
 * Handles the buy button in the turret shop. It asks the game state to buy the turret. On success
 * it posts a TurretPurchaseEvent flagged true and refreshes the shop so the purchased count
 * redraws.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.events.TurretPurchaseEvent;
import com.fennodor.awakenedhorror.model.TurretType;

class TurretBuyListener implements View.OnClickListener {
    private final TurretType turret;
    final TurretShopAdapter adapter;
    private final Context context;

    TurretBuyListener(TurretShopAdapter shopAdapter, TurretType turret, Context context) {
        adapter = shopAdapter;
        this.turret = turret;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (App.gameState.buyTurret(turret)) {
            App.bus.post(new TurretPurchaseEvent(turret, true));
            adapter.notifyDataSetChanged();
        } else {
            // A false result is reported only through a not-enough-money toast, and nothing else
            // changes.
            Toast.makeText(context, context.getString(R.string.uw_not_enough_money), Toast.LENGTH_SHORT).show();
        }
    }
}
