/*
 * Drives the Profile screen through the launcher: sign-in and sign-out with network changes,
 * equipment navigation, the weapon and turret shops, cloud-save merging with achievements, and
 * saving with score submission. Helpers rebuild rows, fake connectivity and read back the stored
 * cloud copy. Each test starts from the fresh state that TestApp sets.
 */
package com.fennodor.awakenedhorror.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.activities.fragments.GunListFragment;
import com.fennodor.awakenedhorror.activities.fragments.PlayerProfileFragment;
import com.fennodor.awakenedhorror.activities.fragments.RifleListFragment;
import com.fennodor.awakenedhorror.activities.fragments.TurretListFragment;
import com.fennodor.awakenedhorror.model.PlayerData;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.model.Weapon;
import com.fennodor.awakenedhorror.storage.ObjectSerializer;
import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Profile profile;

    @Before
    public void reset() {
        // Clears the games client's recorded results, so that counts such as unlocked achievements
        // do not carry over from another test.
        Games.reset();
    }

    private static void idle() {
        // Runs tasks posted to the main thread, such as fragment changes and broadcast receipts,
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Profile open() {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        // Opens Profile with the intent that the launcher really sends.
        profile = Robolectric.buildActivity(Profile.class, LauncherTest.open(menu, R.id.menu_profile)).setup().get();
        idle();
        return profile;
    }

    private Profile signedIn() {
        open().findViewById(R.id.sign_in_button).performClick();
        idle();
        return profile;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Fragment shown() {
        return profile.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private boolean upArrow() {
        return (profile.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private void network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) profile.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the network that ConnectivityManager reports, then broadcasts the change so
        // Profile's receiver reacts. Passing null means no network.
        shadowOf(cm).setActiveNetworkInfo(info);
        profile.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static NetworkInfo connected(int type) {
        // A network that is both available and connected, so both NetworkUtils checks pass.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    private View shopRow(int entry, int index) {
        profile.findViewById(entry).performClick();
        idle();
        // The shop fragments' root view is the ListView.
        ListView list = (ListView) shown().getView();
        shadowOf(list).populateItems();
        return list.getChildAt(index);
    }

    private PlayerData deviceCopy() {
        final PlayerData[] copy = new PlayerData[1];
        // Loads state key 0, the copy that AppStateManager.update and the shop write.
        AppStateManager.load(profile.getHelper().getApiClient(), 0).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                copy[0] = (PlayerData) ObjectSerializer.deserialize(((StateResult) result).getLoadedResult().getLocalData());
            }
        });
        // Is still null unless the callback ran before setResultCallback returned. The one-element
        // array lets the inner class set the result.
        return copy[0];
    }

    @Test
    public void signInShowsPlayerStatsConnectivityRefreshesAndLogOutHides() {
        App.gameState.setCredits(1234);
        App.gameState.killCount = 7;
        open();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.sign_in_button).getVisibility());
        // While signed out, only the sign-in button is shown and the action bar is hidden.
        assertFalse(profile.getSupportActionBar().isShowing());

        profile.findViewById(R.id.sign_in_button).performClick();
        idle();
        assertEquals(View.GONE, profile.findViewById(R.id.sign_in_button).getVisibility());
        assertTrue(profile.getSupportActionBar().isShowing());
        assertEquals("Credits: 1234", profile.getSupportActionBar().getTitle().toString());
        View stats = shown().getView();
        // Health 100, armor 50, the USP45 gun and no rifle are what a fresh PlayerData shows.
        assertEquals("Player: Player", text(stats, R.id.profile_user_name));
        assertEquals("Killed: 7", text(stats, R.id.profile_killed));
        assertEquals("Health: 100", text(stats, R.id.profile_health));
        assertEquals("Armor: 50", text(stats, R.id.profile_armor));
        assertEquals("Gun: USP45", text(stats, R.id.profile_equipped_gun));
        assertEquals("Rifle: not selected", text(stats, R.id.profile_equipped_rifle));

        // Losing the network brings the sign-in button back, and a connected network shows the
        // stats fragment again.
        network(null);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.sign_in_button).getVisibility());
        network(connected(ConnectivityManager.TYPE_MOBILE));
        assertTrue(shown() instanceof PlayerProfileFragment);

        shadowOf(profile).clickMenuItem(R.id.action_logout);
        idle();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.sign_in_button).getVisibility());
        assertFalse(profile.getSupportActionBar().isShowing());
        assertFalse(profile.getHelper().isSignedIn());
    }

    @Test
    public void withoutNetworkSignInStaysSignedOut() {
        open();
        network(null);
        profile.findViewById(R.id.sign_in_button).performClick();
        idle();
        // connect returns before connecting when no network is active, so the helper stays signed
        // out.
        assertFalse(profile.getHelper().isSignedIn());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.sign_in_button).getVisibility());
    }

    @Test
    public void equipmentScreensOpenAndUpReturns() {
        signedIn();
        assertFalse(upArrow());
        int[] entries = {R.id.profile_equipped_gun, R.id.profile_equipped_rifle, R.id.profile_unlock_turrets};
        Class<?>[] screens = {GunListFragment.class, RifleListFragment.class, TurretListFragment.class};
        for (int i = 0; i < entries.length; i++) {
            profile.findViewById(entries[i]).performClick();
            idle();
            assertEquals(screens[i], shown().getClass());
            assertTrue(upArrow());
            // Leaves the first screen through the up arrow (android.R.id.home) and the others
            // through the back item, so both routes are checked.
            shadowOf(profile).clickMenuItem(i == 0 ? android.R.id.home : R.id.action_back);
            idle();
            assertTrue(shown() instanceof PlayerProfileFragment);
            assertFalse(upArrow());
        }
    }

    @Test
    public void weaponShopUnlocksWhenCreditsSufficeAndEquips() {
        signedIn();
        View ak = shopRow(R.id.profile_equipped_rifle, 1);
        assertEquals("AK-47", text(ak, R.id.wi_weapon_name));
        assertEquals("Fire delay: 0.1 s", text(ak, R.id.wi_frequency));
        assertEquals("Price: 600000", text(ak, R.id.wi_price));
        // The equip button stays hidden until the weapon is owned.
        assertEquals(View.GONE, ak.findViewById(R.id.uw_equip).getVisibility());

        ak.findViewById(R.id.uw_unlock).performClick();
        // The unlock fails with a toast, and ownership stays false.
        assertEquals("Not enough credits", ShadowToast.getTextOfLatestToast());
        assertFalse((Boolean) App.gameState.getWeaponOwnership().get(Weapon.AK47));

        App.gameState.setCredits(1_000_000);
        ak.findViewById(R.id.uw_unlock).performClick();
        idle();
        // 1,000,000 − 600,000 leaves 400,000, and the unlocked rifle becomes the equipped
        // secondary weapon.
        assertEquals(400_000, App.gameState.getCredits());
        assertEquals(Weapon.AK47, App.gameState.getSecondaryWeapon());
        assertEquals("Credits: 400000", profile.getSupportActionBar().getTitle().toString());
        // The purchase is also written to the stored cloud copy.
        assertEquals(Weapon.AK47, deviceCopy().getSecondaryWeapon());
        ListView list = (ListView) shown().getView();
        shadowOf(list).populateItems();
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.uw_unlock).getVisibility());
        // The equipped row hides its equip button as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.uw_equip).getVisibility());

        App.gameState.buyWeapon(Weapon.AUG);
        // Rebinds row 2 with its current view so the newly owned AUG shows an equip button.
        list.getAdapter().getView(2, list.getChildAt(2), list).findViewById(R.id.uw_equip).performClick();
        assertEquals(Weapon.AUG, App.gameState.getSecondaryWeapon());
    }

    @Test
    public void turretShopUnlocksAndBuys() {
        signedIn();
        View gatling = shopRow(R.id.profile_unlock_turrets, 0);
        assertEquals("Owned: 10", text(gatling, R.id.ut_turret_purchased));
        assertEquals(View.VISIBLE, gatling.findViewById(R.id.ut_buy).getVisibility());
        ListView list = (ListView) shown().getView();
        View gauss = list.getChildAt(1);
        assertEquals("Unlock: 50000", text(gauss, R.id.ut_turret_unlock_price));
        assertEquals("Damage: 25", text(gauss, R.id.ut_turret_damage));
        assertEquals("Fire delay: 1.0 s", text(gauss, R.id.ut_turret_frequency));
        // A locked turret shows no buy button.
        assertEquals(View.GONE, gauss.findViewById(R.id.ut_buy).getVisibility());

        gauss.findViewById(R.id.ut_unlock).performClick();
        assertEquals("Not enough credits", ShadowToast.getTextOfLatestToast());
        App.gameState.setCredits(80_000);
        gauss.findViewById(R.id.ut_unlock).performClick();
        // Unlocking adds no turret to the count.
        assertEquals(0L, App.gameState.getTurretCounts().get(TurretType.GAUSS));
        shadowOf(list).populateItems();
        list.getChildAt(1).findViewById(R.id.ut_buy).performClick();
        assertEquals(1L, App.gameState.getTurretCounts().get(TurretType.GAUSS));
        // The unlock takes the 50,000 shown, so the buy accounts for the other 25,000: 80,000 −
        // 50,000 − 25,000 = 5,000.
        assertEquals(5_000, App.gameState.getCredits());
        shadowOf(list).populateItems();
        assertEquals("Owned: 1", text(list.getChildAt(1), R.id.ut_turret_purchased));
    }

    @Test
    public void cloudSaveMergesNewerCopyAndUnlocksAchievements() {
        open();
        PlayerData newer = new PlayerData();
        // One version bump makes this copy newer than the fresh local state.
        newer.incrementSaveVersion();
        newer.killCount = 250;
        newer.setCredits(777);
        newer.totalEarned = 900;
        AppStateManager.update(profile.getHelper().getApiClient(), 0, newer.toBytes());
        profile.findViewById(R.id.sign_in_button).performClick();
        idle();
        assertEquals(250, App.gameState.getKillCount());
        assertEquals(777, App.gameState.getCredits());
        assertEquals(900, App.gameState.getTotalEarned());
        // Signing in adopts the newer cloud copy's kills, credits and earnings, and unlocks two
        // achievements from it.
        assertEquals(2, Games.Achievements.getUnlocked().size());

        PlayerData server = new PlayerData();
        server.incrementSaveVersion();
        server.incrementSaveVersion();
        server.incrementSaveVersion();
        server.incrementSaveVersion();
        server.killCount = 600;
        // Puts a copy four versions ahead on the server side, so the next sign-in must choose
        // between it and the stored copy.
        AppStateManager.setServerCopy(profile, 0, server.toBytes());
        profile.getHelper().signIn();
        idle();
        assertEquals(600, App.gameState.getKillCount());
        // The server copy wins, and it is both applied locally and written back as the stored
        // copy.
        assertEquals(600, deviceCopy().getKillCount());
        assertEquals(4, Games.Achievements.getUnlocked().size());
    }

    @Test
    public void saveSendsStateAtOnceOverWifiAndSubmitsScore() {
        signedIn();
        App.gameState.addReward(300);
        network(connected(ConnectivityManager.TYPE_MOBILE));
        shadowOf(profile).clickMenuItem(R.id.action_save);
        // After a save on a mobile network, the stored copy's version equals the local one.
        assertEquals(App.gameState.getSaveVersion(), deviceCopy().getSaveVersion());

        network(connected(ConnectivityManager.TYPE_WIFI));
        shadowOf(profile).clickMenuItem(R.id.action_save);
        // After a save on Wi-Fi, the local version is one ahead of the stored copy. Each save
        // submitted the 300 score, which gives two entries.
        assertEquals(App.gameState.getSaveVersion(), deviceCopy().getSaveVersion() + 1);
        assertEquals(Arrays.asList(300L, 300L), Games.Leaderboards.getSubmittedScores(Profile.LEADERBOARD_ID));

        shadowOf(profile).clickMenuItem(R.id.action_leaders);
        // The leaderboard and achievements menu items each start an activity with the matching
        // games action.
        assertEquals(Games.ACTION_SHOW_LEADERBOARD, shadowOf(profile).getNextStartedActivity().getAction());
        shadowOf(profile).clickMenuItem(R.id.action_achievements);
        assertEquals(Games.ACTION_SHOW_ACHIEVEMENTS, shadowOf(profile).getNextStartedActivity().getAction());
    }
}
