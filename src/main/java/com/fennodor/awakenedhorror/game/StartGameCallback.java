/*
 * Timer callback that starts the game: it builds the game objects, shows the UI, hooks the
 * activity and physics world into scene updates, and schedules spawning.
 */
package com.fennodor.awakenedhorror.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class StartGameCallback implements ITimerCallback {

	final GameActivity activity;

	StartGameCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		// Unregistering the handler first means later timer ticks cannot run this setup again.
		activity.getEngine().unregisterUpdateHandler(pTimerHandler);
		activity.initGameObjects();
		activity.showGameUi();
		GameActivity.scene.registerUpdateHandler(activity);
		GameActivity.scene.registerUpdateHandler(GameActivity.physicsWorld);
		activity.scheduleSpawnTimer();
	}
}
