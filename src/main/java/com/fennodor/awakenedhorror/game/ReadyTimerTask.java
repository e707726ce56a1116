/*
 * Timer task that turns on the activity's isSpawning flag when it fires, on the Timer's own
 * thread.
 */
package com.fennodor.awakenedhorror.game;

import java.util.TimerTask;

class ReadyTimerTask extends TimerTask {

	final GameActivity activity;

	ReadyTimerTask(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.isSpawning = true;
	}
}
