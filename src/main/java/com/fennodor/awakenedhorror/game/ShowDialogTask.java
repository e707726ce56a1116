/*
 * Shows the player-dead dialog with the activity's kill count as read when the task runs, not when
 * it is created.
 */
package com.fennodor.awakenedhorror.game;

import com.fennodor.awakenedhorror.game.dialog.PlayerDeadDialog;

class ShowDialogTask implements Runnable {

	final GameActivity activity;

	ShowDialogTask(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new PlayerDeadDialog(activity, activity.killCount).show();
	}

}
