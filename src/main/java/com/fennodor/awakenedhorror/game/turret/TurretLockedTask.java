package com.fennodor.awakenedhorror.game.turret;

import android.widget.Toast;

import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.game.GameActivity;

/**
 * Tells the player that a turret is already out; TurretManager posts it to the UI thread.
 */
class TurretLockedTask implements Runnable {
	final TurretManager manager;

	TurretLockedTask(TurretManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		Toast.makeText(GameActivity.instance, GameActivity.instance.getString(R.string.turret_locked), Toast.LENGTH_LONG).show();
	}
}
