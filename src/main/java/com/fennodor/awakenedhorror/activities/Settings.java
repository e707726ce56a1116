/*
 * Settings screen with four clickable labels. Three of them flip a flag in App's settings store
 * and redraw their own text; the fourth opens GamePlaylist. Labels are redrawn on every resume so
 * they match the stored values, for instance after returning from the playlist. Music is paused on
 * pause and resumed on resume.
 */
package com.fennodor.awakenedhorror.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.storage.SettingsStore;
import com.fennodor.awakenedhorror.views.CustomTextView;

public class Settings extends BaseActivity implements View.OnClickListener {

	/**
	 * Each label is both the display of a setting and its click target.
	 */
	private CustomTextView soundFxLabel, musicLabel, wifiLabel, musicSelectLabel;

	private void toggleSoundFx() {
		SettingsStore settings = App.getSettings();
		// Flips the stored value, then redraws the label from the store.
		settings.setSoundEnabled(!settings.isSoundEnabled());
		updateSoundFxLabel();
	}

	private void toggleMusic() {
		SettingsStore settings = App.getSettings();
		settings.setMusicEnabled(!settings.isMusicEnabled());
		updateMusicLabel();
		// Reads the flag back after writing, so playback follows the new value at once.
		if (App.getSettings().isMusicEnabled())
			App.resumeMusic();
		else
			App.pauseMusic();
	}

	private void toggleWifiOnly() {
		SettingsStore settings = App.getSettings();
		settings.setUseOnlyWifi(!settings.isUseOnlyWifi());
		updateWifiLabel();
	}

	private void updateSoundFxLabel() {
		SettingsStore store = App.getSettings();
		// The text is picked from the stored value, not from the label's current text.
		int stringId = store.isSoundEnabled() ? R.string.settings_sound_fx_on : R.string.settings_sound_fx_off;
		soundFxLabel.setText(getString(stringId));
	}

	private void updateMusicLabel() {
		SettingsStore store = App.getSettings();
		int stringId = store.isMusicEnabled() ? R.string.settings_music_on : R.string.settings_music_off;
		musicLabel.setText(getString(stringId));
	}

	private void updateWifiLabel() {
		SettingsStore store = App.getSettings();
		int stringId = store.isUseOnlyWifi() ? R.string.settings_sync_over_wifi_on : R.string.settings_sync_over_wifi_off;
		wifiLabel.setText(getString(stringId));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sound_fx:
				toggleSoundFx();
				break;
			case R.id.music:
				toggleMusic();
				break;
			case R.id.use_wifi_only:
				toggleWifiOnly();
				break;
			case R.id.music_select:
				// Opening the playlist pauses this screen, which pauses the music through onPause.
				startActivity(new Intent(this, GamePlaylist.class));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_settings);
		soundFxLabel = (CustomTextView) findViewById(R.id.sound_fx);
		musicLabel = (CustomTextView) findViewById(R.id.music);
		wifiLabel = (CustomTextView) findViewById(R.id.use_wifi_only);
		musicSelectLabel = (CustomTextView) findViewById(R.id.music_select);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_back, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_back:
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		App.pauseMusic();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Listeners are attached after onCreate has looked up all four labels.
		musicSelectLabel.setOnClickListener(this);
		wifiLabel.setOnClickListener(this);
		musicLabel.setOnClickListener(this);
		soundFxLabel.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Labels are redrawn on every resume so they reflect changes made elsewhere.
		updateSoundFxLabel();
		updateMusicLabel();
		updateWifiLabel();
		App.resumeMusic();
	}
}
