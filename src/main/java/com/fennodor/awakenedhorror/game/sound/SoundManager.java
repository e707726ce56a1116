/*
 * The constructor copies the sound switch into the static enabled flag, creates one SoundPool,
 * reads the music volume and loads four handles into that pool. GameActivity.instance must be set
 * first, because both the volume lookup and asset loading use it. zombieSounds and explosion are
 * static, so each new manager replaces them. Each load yields null on a read failure, which is why
 * every play path checks for null.
 */
package com.fennodor.awakenedhorror.game.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.GameActivity;

import java.io.File;

/**
 * The game's sound effects: weapons, zombies, explosions and turrets, played through SoundPool
 * from the assets. Nothing plays while the settings' sound switch is off.
 */
public class SoundManager {
	public static boolean enabled;
	public static SoundHandle zombieSounds;
	private static SoundHandle explosion;
	private final SoundHandle turretShot;
	private final SoundHandle auraHum;

	public SoundManager(int maxStreams) {
		enabled = App.getSettings().isSoundEnabled();
		SoundPool pool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
		// The volume is read once here, so later changes to the device volume do not reach these
		// handles.
		float volume = getVolume(GameActivity.instance);
		zombieSounds = load(pool, volume, false, "sfx/zombie1.ogg", "sfx/zombie2.ogg", "sfx/zombie3.ogg");
		explosion = load(pool, volume, false, "sfx/explosion.ogg");
		turretShot = load(pool, volume, false, "sfx/turret.ogg");
		auraHum = load(pool, volume, true, "sfx/aura.ogg");
	}

	/** The music stream's volume, from 0 to 1. */
	public static float getVolume(Context context) {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The ratio of current to maximum level: 7 of 15, for example, gives about 0.47.
		return audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Loads the sound at file from the assets. Gives null when it can't be read.
	 */
	public static SoundHandle load(File file, SoundPool pool, float volume, boolean fromAssets) {
		return load(pool, volume, false, file.getPath());
	}

	private static SoundHandle load(SoundPool pool, float volume, boolean loop, String... assets) {
		int[] ids = new int[assets.length];
		long length = 0;
		try {
			for (int i = 0; i < assets.length; i++) {
				AssetFileDescriptor afd = GameActivity.instance.getAssets().openFd(assets[i]);
				ids[i] = pool.load(afd, 1);
				// With several files, such as the three zombie sounds, the handle's length is that
				// of the longest one.
				length = Math.max(length, lengthOf(afd));
				afd.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return new SoundHandle(pool, ids, volume, length, loop);
	}

	private static long lengthOf(AssetFileDescriptor afd) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// The duration metadata is in milliseconds. A missing or unparsable value gives 0,
			// which isPlaying then reads as not playing.
			return duration == null ? 0 : Long.parseLong(duration);
		} catch (Exception e) {
			return 0;
		} finally {
			// A failure while releasing is swallowed so that it cannot replace the value returned
			// above.
			try {
				retriever.release();
			} catch (Exception ignore) {
			}
		}
	}

	public static void playExplosion() {
		if (explosion != null)
			explosion.play();
	}

	public void onTurretFired() {
		// Skips a new shot while the last one is still inside its length. With length 0, every
		// call plays.
		if (turretShot != null && !turretShot.isPlaying())
			turretShot.play();
	}

	public void onAuraStarted() {
		if (auraHum != null)
			auraHum.play();
	}

	public void onAuraStopped() {
		// The aura handle loops, so it stays playing from play until stop. If sound was off at
		// play time, startedAt stays -1 and the stop is skipped.
		if (auraHum != null && auraHum.isPlaying())
			auraHum.stop();
	}
}
