/*
 * Checks that the Profile and Settings buttons start the right screens, and that each screen sets
 * up from that intent without throwing.
 */
package com.fennodor.awakenedhorror.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennodor.awakenedhorror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Shared with ProfileTest: clicks a launcher entry and returns the intent it started, or null
     * if it started none.
     */
    public static Intent open(MainMenu menu, int entry) {
        menu.findViewById(entry).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void menuOpensProfileAndSettings() {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        Intent profile = open(menu, R.id.menu_profile);
        assertEquals(Profile.class.getName(), profile.getComponent().getClassName());
        Robolectric.buildActivity(Profile.class, profile).setup();
        Intent settings = open(menu, R.id.menu_settings);
        assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
        Robolectric.buildActivity(Settings.class, settings).setup();
    }
}
