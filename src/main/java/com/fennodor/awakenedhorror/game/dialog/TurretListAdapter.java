/*
 * Fills the turret dialog's list and turns a selection into a PlacedItem posted on App.bus. The
 * PlacedItem carries the position stored in the dialog.
 */
package com.fennodor.awakenedhorror.game.dialog;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.activities.adapters.OwnedTurretAdapter;
import com.fennodor.awakenedhorror.game.model.PlacedItem;
import com.fennodor.awakenedhorror.model.TurretType;

class TurretListAdapter extends OwnedTurretAdapter {
    final TurretsDialog dialog;

    TurretListAdapter(TurretsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTurretSelected(TurretType type) {
        // Reads posX and posY straight from the dialog, then dismisses it, which also unregisters
        // the dialog from the bus.
        App.bus.post(new PlacedItem(type, dialog.posX, dialog.posY));
        dialog.dismiss();
    }
}
