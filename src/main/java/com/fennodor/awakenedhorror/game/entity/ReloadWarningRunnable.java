/*
 * Shows a long toast saying the weapon cannot be changed during a reload. Player2.switchWeapon
 * posts it with runOnUiThread while busy.
 */
package com.fennodor.awakenedhorror.game.entity;

import android.widget.Toast;

import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.game.GameActivity;

class ReloadWarningRunnable implements Runnable {
    final Player2 player;

    ReloadWarningRunnable(Player2 player2) {
        player = player2;
    }

    @Override
    public void run() {
        Toast.makeText(GameActivity.instance, GameActivity.instance.getString(R.string.cant_change_while_reload), Toast.LENGTH_LONG).show();
    }
}
