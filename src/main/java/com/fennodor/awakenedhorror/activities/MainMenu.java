/*
 * Builds the launcher screen, routes its Play, Profile and Settings buttons through one click
 * handler that starts the matching activity by view id, and ties the app-wide music to this
 * screen's foreground time by pausing it in onPause and resuming it in onResume.
 */
package com.fennodor.awakenedhorror.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.game.GameActivity;

/**
 * The launcher: opens the game, Profile and Settings.
 */
public class MainMenu extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		findViewById(R.id.menu_play).setOnClickListener(this);
		findViewById(R.id.menu_profile).setOnClickListener(this);
		findViewById(R.id.menu_settings).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any view id not listed fall through the switch and do nothing.
		switch (v.getId()) {
			case R.id.menu_play:
				startActivity(new Intent(this, GameActivity.class));
				break;
			case R.id.menu_profile:
				startActivity(new Intent(this, Profile.class));
				break;
			case R.id.menu_settings:
				startActivity(new Intent(this, Settings.class));
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Runs on every pause, including when a started screen covers this one, so the music
		// pauses whenever the launcher leaves the foreground.
		App.pauseMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		App.resumeMusic();
	}
}
