/*
 * Removes the splash layout from the game screen layout; Android allows view changes only on the
 * thread that owns the views.
 */
package com.fennodor.awakenedhorror.game;

import android.widget.RelativeLayout;

import com.fennodor.awakenedhorror.R;

class RemoveSplashTask implements Runnable {

	final GameActivity activity;

	RemoveSplashTask(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((RelativeLayout) activity.findViewById(R.id.game_screen_layout))
				.removeView(activity.findViewById(R.id.splash_screen_layout));
	}
}
