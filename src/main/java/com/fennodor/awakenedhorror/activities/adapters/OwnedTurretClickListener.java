/*
 * Handles a tap on a turret's select button. It spends one use, removes the type from the adapter
 * once its count is zero or less, and then reports the choice to the adapter.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.view.View;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.model.TurretType;

class OwnedTurretClickListener implements View.OnClickListener {
    final OwnedTurretAdapter adapter;
    private final TurretType turret;

    OwnedTurretClickListener(OwnedTurretAdapter ownedTurretAdapter, TurretType tt) {
        adapter = ownedTurretAdapter;
        turret = tt;
    }

    @Override
    public void onClick(View v) {
        App.gameState.useTurret(turret);
        if ((Long) App.gameState.getTurretCounts().get(turret) <= 0) {
            // turret is a TurretType, so this calls remove(Object) rather than removal by index.
            // The list is updated before onTurretSelected runs.
            adapter.ownedTurrets.remove(turret);
            adapter.notifyDataSetChanged();
        }

        adapter.onTurretSelected(turret);
    }
}
