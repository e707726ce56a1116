/*
 * Creates the activity's MediaPlayer on the music stream, routes its completion and prepared
 * callbacks to the activity, then starts the next track.
 */
package com.fennodor.awakenedhorror.game;

import android.media.AudioManager;
import android.media.MediaPlayer;

class MusicPrepareTask implements Runnable {

	final GameActivity activity;

	MusicPrepareTask(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mediaPlayer = new MediaPlayer();
		activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		activity.mediaPlayer.setOnCompletionListener(activity);
		activity.mediaPlayer.setOnPreparedListener(activity);
		// The listeners are set before this call, so callbacks for this track reach the activity.
		activity.playNextTrack();
	}

}
