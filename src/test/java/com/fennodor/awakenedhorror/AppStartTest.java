/*
 * Checks that a second App.onCreate reloads the progress that ObjectSerializer wrote to the save
 * file, as a fresh process would. Robolectric runs TestApp here, and its onCreate first resets the
 * shared state to a new PlayerData. The assertions therefore pass only when the saved file is
 * applied back into that same object.
 */
package com.fennodor.awakenedhorror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.fennodor.awakenedhorror.model.PlayerData;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.model.Weapon;
import com.fennodor.awakenedhorror.storage.ObjectSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRestoresProgressSavedByAnEarlierRun() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(App.getSettings());
        assertNotNull(App.getStorage());

        PlayerData earlier = new PlayerData();
        earlier.killCount = 42;
        earlier.addReward(1000);
        earlier.setCredits(2000);
        earlier.buyWeapon(Weapon.M9);
        earlier.equipGun(Weapon.M9);
        earlier.useTurret(TurretType.GATLING);
        ObjectSerializer.save(app, earlier);

        PlayerData live = App.gameState;
        app.onCreate();

        // assertSame shows that the restore writes into the existing instance rather than
        // replacing it.
        assertSame(live, App.gameState);
        assertEquals(42, live.getKillCount());
        assertEquals(1000, live.getScore());
        assertEquals(1000, live.getCredits());
        assertEquals(Weapon.M9, live.getSelectedWeapon());
        assertEquals(true, live.getWeaponOwnership().get(Weapon.M9));
        // A fresh profile owns 10 gatling turrets (see ProfileTest's turret shop), so one
        // useTurret leaves 9.
        assertEquals(9L, live.getTurretCounts().get(TurretType.GATLING));
    }
}
