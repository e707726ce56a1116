/*
 * Plays sounds that are already loaded into a shared SoundPool: play uses the first id, playRandom
 * any one of them, and both go through start. Start records the uptime clock so isPlaying can tell
 * from the known length whether the sound should still be running, without asking the pool.
 */
package com.fennodor.awakenedhorror.game.sound;

import android.media.SoundPool;
import android.os.SystemClock;

import org.andengine.util.math.MathUtils;

/**
 * One or more loaded sounds of a SoundPool. A handle counts as playing until its length has passed
 * since the last play.
 */
public class SoundHandle {
	private final SoundPool pool;
	private final int[] soundIds;
	private final float volume;
	private final long lengthMs;
	private final boolean loop;
	private long startedAt = -1;
	private int streamId;

	SoundHandle(SoundPool pool, int[] soundIds, float volume, long lengthMs, boolean loop) {
		this.pool = pool;
		this.soundIds = soundIds;
		this.volume = volume;
		this.lengthMs = lengthMs;
		this.loop = loop;
	}

	public void play() {
		start(soundIds[0]);
	}

	public void playRandom() {
		start(soundIds[MathUtils.random(soundIds.length)]);
	}

	private void start(int soundId) {
		if (!SoundManager.enabled)
			return;
		startedAt = SystemClock.uptimeMillis();
		// A loop count of -1 repeats until stop and 0 plays once; priority is 1 and the rate is
		// normal.
		streamId = pool.play(soundId, volume, volume, 1, loop ? -1 : 0, 1f);
	}

	public void stop() {
		pool.stop(streamId);
		startedAt = -1;
	}

	public boolean isPlaying() {
		// A looping handle counts as playing until stop. A one-shot whose length is 0 (duration
		// unknown) never counts as playing.
		return startedAt >= 0 && (loop || SystemClock.uptimeMillis() - startedAt < lengthMs);
	}
}
