/*
 * Seeds four audio rows and opens the playlist from Settings. It checks that only the two .mp3
 * music files are listed, and that selection toggles from both the checkbox and the row. It also
 * checks that only one preview plays at a time, and that saving stores the chosen paths while back
 * leaves them unchanged. The MediaPlayer plays any path for a second because of TestApp.
 */
package com.fennodor.awakenedhorror.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.TestMediaStore;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GamePlaylistTest {

    private Intent playlistIntent;

    private ActivityController<GamePlaylist> open() {
        // Builds a new screen from the intent that Settings started, so reopening gets the same
        // extras.
        return Robolectric.buildActivity(GamePlaylist.class, playlistIntent).setup();
    }

    private static View row(GamePlaylist screen, int i) {
        ListView list = screen.findViewById(R.id.lv_music_selector);
        // Robolectric's ListView creates no rows until this call, so it runs before every row
        // lookup.
        shadowOf(list).populateItems();
        return list.getChildAt(i);
    }

    private static int icon(View row) {
        ImageView play = row.findViewById(R.id.msi_play);
        // Compares icons by the drawable resource they were created from, such as ic_media_pause.
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    private static boolean playing(GamePlaylist screen) {
        // Runs the tasks posted to the main thread first, so player state changed by a click is
        // settled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        Object adapter = ((ListView) screen.findViewById(R.id.lv_music_selector)).getAdapter();
        // Reads the adapter's private field named "player" by reflection, so that field must keep
        // its name.
        return ((MediaPlayer) ReflectionHelpers.getField(adapter, "player")).isPlaying();
    }

    @Test
    public void listsDeviceMp3MusicSelectsPreviewsAndSaves() {
        TestMediaStore media = TestMediaStore.install();
        media.add(1, "/music/a.mp3", "Artist A", "Song A", true);
        media.add(2, "/music/b.mp3", "Artist B", "Song B", true);
        media.add(3, "/music/c.ogg", "Artist C", "Song C", true);
        media.add(4, "/ring/d.mp3", "Artist D", "Ring D", false);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.music_select).performClick();
        playlistIntent = shadowOf(settings).getNextStartedActivity();
        ActivityController<GamePlaylist> controller = open();
        GamePlaylist screen = controller.get();

        ListView list = screen.findViewById(R.id.lv_music_selector);
        // Rows 3 and 4 are dropped: c.ogg is not an .mp3, and d.mp3 has is_music 0. That leaves
        // a.mp3 and b.mp3.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Song B", ((TextView) row(screen, 1).findViewById(R.id.msi_song)).getText().toString());
        // The second line of a row shows the artist.
        assertEquals("Artist B", ((TextView) row(screen, 1).findViewById(R.id.msi_album)).getText().toString());

        row(screen, 0).findViewById(R.id.msi_selected).performClick();
        // Three row clicks toggle the selection on, off (checked just below) and on again, so both
        // songs end up selected.
        row(screen, 1).findViewById(R.id.msi_left_layout).performClick();
        row(screen, 1).findViewById(R.id.msi_left_layout).performClick();
        assertFalse(((CheckBox) row(screen, 1).findViewById(R.id.msi_selected)).isChecked());
        row(screen, 1).findViewById(R.id.msi_left_layout).performClick();

        row(screen, 0).findViewById(R.id.msi_play).performClick();
        assertTrue(playing(screen));
        assertEquals(android.R.drawable.ic_media_pause, icon(row(screen, 0)));
        // Starting another row's preview moves the pause icon to that row and turns the first
        // row's icon back to play.
        row(screen, 1).findViewById(R.id.msi_play).performClick();
        assertEquals(android.R.drawable.ic_media_play, icon(row(screen, 0)));
        assertEquals(android.R.drawable.ic_media_pause, icon(row(screen, 1)));
        assertTrue(playing(screen));
        // Tapping the playing row again pauses it, and a further tap resumes it.
        row(screen, 1).findViewById(R.id.msi_play).performClick();
        assertFalse(playing(screen));
        row(screen, 1).findViewById(R.id.msi_play).performClick();
        assertTrue(playing(screen));

        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertTrue(screen.isFinishing());
        // Pausing the finished screen must stop the preview.
        controller.pause();
        assertFalse(playing(screen));
        assertEquals(new HashSet<>(Arrays.asList("/music/a.mp3", "/music/b.mp3")), App.getStorage().getPlaylistPaths());

        ActivityController<GamePlaylist> back = open();
        GamePlaylist again = back.get();
        Cursor first = ((CursorAdapter) ((ListView) again.findViewById(R.id.lv_music_selector)).getAdapter()).getCursor();
        // A resume replaces the list cursor, and the old one must be closed.
        back.pause().resume();
        assertTrue(first.isClosed());
        // The reopened screen shows the saved selection as checked.
        assertTrue(((CheckBox) row(again, 0).findViewById(R.id.msi_selected)).isChecked());
        row(again, 0).findViewById(R.id.msi_selected).performClick();
        // Back after unticking a.mp3 discards the change, so two paths stay stored.
        shadowOf(again).clickMenuItem(R.id.action_back);
        assertEquals(2, App.getStorage().getPlaylistPaths().size());
    }
}
