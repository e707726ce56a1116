/*
 * Checks under Robolectric how the game activity plays music. With a saved playlist path, the
 * player should take turns between that path and bundled tracks, and each one should reach the
 * started state. With music turned off in settings, no media player should be created. The
 * playlist and the setting are written through App before the game starts, so they are in place
 * when the activity is built.
 */
package com.fennodor.awakenedhorror.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennodor.awakenedhorror.App;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameMusicTest {

    @Test
    public void gamePlaysSavedAndBundledTracksOneAfterAnother() {
        App.getStorage().savePlaylist(new HashSet<>(Collections.singletonList("/music/a.mp3")));
        GameActivity game = GameStartTest.startGame();
        DataSource saved = DataSource.toDataSource("/music/a.mp3");
        Set<DataSource> played = new HashSet<>();
        boolean bundled = false;
        // Stops once both a bundled track (any source other than the saved path) and the saved
        // path have played. The limit of 40 tracks bounds the loop, and the assertion after it
        // fails if both never show up. For example, the saved path first and then a bundled track
        // ends the loop after two tracks.
        for (int track = 0; track < 40 && !(bundled && played.contains(saved)); track++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(State.STARTED, shadowOf(game.mediaPlayer).getState());
            DataSource source = shadowOf(game.mediaPlayer).getDataSource();
            bundled |= !source.equals(saved);
            played.add(source);
            // Moves the main looper's clock 1001 ms ahead, so work scheduled within that time runs
            // before the next track's state and source are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        }
        assertTrue(bundled && played.contains(saved));
    }

    @Test
    public void withMusicOffNothingPlays() {
        App.getSettings().setMusicEnabled(false);
        GameActivity game = GameStartTest.startGame();
        assertNull(game.mediaPlayer);
    }
}
