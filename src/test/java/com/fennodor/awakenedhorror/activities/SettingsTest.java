/*
 * Opens the settings screen from the main menu in Robolectric and taps each toggle label. It
 * checks that the label text, the value stored in App.getSettings() and the state of App's static
 * music player all change together. One helper taps a label and reads it back, and the other reads
 * the player's state through its Robolectric shadow.
 */
package com.fennodor.awakenedhorror.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clicks first and reads the text afterwards, so the returned string is the label as the click
     * handler left it.
     */
    private static String tap(Settings settings, int id) {
        TextView label = settings.findViewById(id);
        label.performClick();
        return label.getText().toString();
    }

    private static State music() {
        // Read by reflection using the field name as a string, so renaming the field breaks this
        // test only at run time.
        MediaPlayer player = ReflectionHelpers.getStaticField(App.class, "musicPlayer");
        return shadowOf(player).getState();
    }

    @Test
    public void togglesFlipLabelsAndStoredValuesAndMusicFollows() {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        // LauncherTest.open supplies the intent for the menu's settings item, so Settings is built
        // as the menu would launch it.
        Settings settings = Robolectric.buildActivity(Settings.class, LauncherTest.open(menu, R.id.menu_settings)).setup().get();
        assertEquals("Sound FX: on", ((TextView) settings.findViewById(R.id.sound_fx)).getText().toString());
        // Music must already be playing after setup, so the later PAUSED state shows that the
        // toggle itself paused the player.
        assertEquals(State.STARTED, music());

        assertEquals("Sound FX: off", tap(settings, R.id.sound_fx));
        assertFalse(App.getSettings().isSoundEnabled());
        assertEquals("Sync over wifi only: off", tap(settings, R.id.use_wifi_only));
        assertFalse(App.getSettings().isUseOnlyWifi());

        // Music is toggled twice to cover both directions: off pauses the shared player and on
        // starts it again.
        assertEquals("Music: off", tap(settings, R.id.music));
        assertFalse(App.getSettings().isMusicEnabled());
        assertEquals(State.PAUSED, music());
        assertEquals("Music: on", tap(settings, R.id.music));
        assertEquals(State.STARTED, music());
    }
}
