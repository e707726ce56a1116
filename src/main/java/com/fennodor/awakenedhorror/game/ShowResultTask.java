/*
 * Shows a TurretsDialog built from the stored point's x and y, with the activity as its dismiss
 * listener.
 */
package com.fennodor.awakenedhorror.game;

import android.app.Dialog;

import com.fennodor.awakenedhorror.game.dialog.TurretsDialog;
import com.fennodor.awakenedhorror.game.model.Point;

class ShowResultTask implements Runnable {

    final GameActivity activity;
    private final Point dialogData;

    ShowResultTask(GameActivity activity, Point dialogData) {
        this.activity = activity;
        this.dialogData = dialogData;
    }

    @Override
    public void run() {
        final Dialog dialog = new TurretsDialog(activity,
                dialogData.x, dialogData.y);
        // The listener is set before show, so the activity hears about every dismissal.
        dialog.setOnDismissListener(activity);
        dialog.show();
    }
}
