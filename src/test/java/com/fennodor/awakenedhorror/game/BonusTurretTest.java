/*
 * Runs a started game by stepping its engine by hand, then checks bonus drops and pickups, timed
 * bonuses and each placeable turret. Static state is shared across tests: the game, a running
 * clock and a reroll flag. Each test calls start() first; it unlocks turrets, clears the move
 * vector and sets bonusChance to -1, so no kill drops a bonus unless a test raises the chance.
 * Helpers spawn fat zombies from the pool, feed tilt and touch input straight into the engine, and
 * read private fields by reflection. Timing checks sit just inside and just past each 20 s or 30 s
 * limit.
 */
package com.fennodor.awakenedhorror.game;

import static com.fennodor.awakenedhorror.App.gameState;
import static com.fennodor.awakenedhorror.game.GameActivity.bonusManager;
import static com.fennodor.awakenedhorror.game.GameActivity.player;
import static com.fennodor.awakenedhorror.game.GameActivity.screenHeight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.game.entity.Zombie;
import com.fennodor.awakenedhorror.game.entity.ZombieType;
import com.fennodor.awakenedhorror.game.hud.ControlFactory;
import com.fennodor.awakenedhorror.game.level.effect.Coin;
import com.fennodor.awakenedhorror.game.level.effect.TurretSensor;
import com.fennodor.awakenedhorror.game.model.PlacedItem;
import com.fennodor.awakenedhorror.game.turret.HomingTurret;
import com.fennodor.awakenedhorror.game.turret.TurretManager;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.model.Weapon;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Zombies and turrets stand in the open middle of every map (x 11..22, y 9..20); the player at 16,16. */
@RunWith(RobolectricTestRunner.class)
public class BonusTurretTest {
    /**
     * Full health of a fat zombie; expected damage is written as fractions of it.
     */
    static final float FAT = ZombieType.ZOMBIE_TYPE_FAT.health;
    static GameActivity game;
    /**
     * Sum of all simulated seconds, never reset, so a span is measured as a difference between two
     * readings, as in the timed-bonus test.
     */
    static float clock;
    /**
     * Set by pickUp when pickedBonus differs from the type just collected; the pickup test clears
     * it, then expects at least one of its pickups to be followed by a new roll.
     */
    static boolean rerolled;

    /**
     * Must run before GameStartTest.startGame so the new game starts with the turret lock off, a
     * still move stick and the no-drop chance.
     */
    static void start() {
        TurretManager.locked = false;
        ControlFactory.moveVector.setZero();
        gameState.bonusChance = -1; // below every roll: no drop unless a test asks
        game = GameStartTest.startGame();
    }

    /**
     * Advances the engine directly with no real frame loop, then adds the same seconds to the
     * clock.
     */
    static void step(float seconds) {
        game.getEngine().update(seconds);
        clock += seconds;
    }

    /**
     * Reuses a fat zombie from the pool and moves it with onReset; the chosen spots are meant to
     * lie in the open area given in the class comment.
     */
    static Zombie zombie(float x, float y) {
        Zombie zombie = GameActivity.zombiePool.obtain(ZombieType.ZOMBIE_TYPE_FAT);
        zombie.onReset(x, y);
        return zombie;
    }

    /**
     * dx is in world units; beside(0) stands on the player, which pickUp uses to drop a bonus
     * where it is picked up at once.
     */
    static Zombie beside(float dx) {
        return zombie(player.getPosition().x + dx, player.getPosition().y);
    }

    /**
     * Finds the bonus pickup by scanning the physics connectors for a body whose user data is a
     * Coin, and returns null if there is none.
     */
    static TiledSprite mine() {
        for (PhysicsConnector c : GameActivity.physicsWorld.getPhysicsConnectorManager())
            if (c.getBody().getUserData() instanceof Coin)
                return (TiledSprite) c.getEntity();
        return null;
    }

    /** Lets the game's roller roll the type, then drops it on the player. */
    static void pickUp(BonusType type) throws Exception {
        // Runs the private roll task until the roller itself lands on the wanted type, so the type
        // still comes from the game's roller.
        while (bonusManager.pickedBonus != type)
            ((Runnable) field(bonusManager, "rollTask")).run();
        // Chance 100 makes this kill drop the bonus; after one 0.02 s step the chance goes back to
        // -1 so kills during the remaining steps drop nothing.
        gameState.bonusChance = 100;
        beside(0).takeDamage(1e6f);
        step(0.02f);
        gameState.bonusChance = -1;
        step(0.08f);
        // A hidden pickup after 0.1 s shows the player collected it.
        assertFalse(mine().isVisible());
        // Checked after the pickup, so a different pickedBonus means the game rolled the next
        // type.
        rerolled |= bonusManager.pickedBonus != type;
    }

    /** Tilts the device (control mode 1, which the settings pick on this host) so the player shoots along x. */
    static void fire(float x, float seconds) {
        // Tilt is cleared afterwards so the player stops shooting once the steps are done.
        tilt(x);
        step(seconds);
        tilt(0);
    }

    static void tilt(float x) {
        AccelerationData data = new AccelerationData(Surface.ROTATION_0);
        // The sideways value is x, with z near 9.8 for gravity on a flat device; fire(-3, 1) holds
        // a tilt of -3 along x for one second.
        data.setValues(new float[]{x, 0, 9.8f});
        game.getEngine().getAccelerationListener().onAccelerationChanged(data);
    }

    /** A touch at a surface point (y down). */
    static void touch(int action, float x, float y) {
        // Wraps a matching Android MotionEvent in an AndEngine TouchEvent and hands it straight to
        // the engine, bypassing the view.
        game.getEngine().onTouchEvent(TouchEvent.obtain(x, y, action, 0, MotionEvent.obtain(0, 0, action, x, y, 0)));
    }

    static Object field(Object o, String name) throws Exception {
        // Walks up the superclasses until one declares the name; the loop has no end test, so a
        // name found nowhere fails with a NullPointerException once getSuperclass returns null.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
            }
    }

    static int magazine() throws Exception {
        // Reads the player's activeWeapon, then that weapon's magazineAmmo, unboxed to int.
        return (Integer) field(field(player, "activeWeapon"), "magazineAmmo");
    }

    /** Drags the HUD's turret icon to surface point x, y. */
    static Dialog drag(float x, float y) {
        // The icon is taken as 15% of the screen height inside a 30 px margin; for a 480 px height
        // that is 72 px, so the press lands at (66, 102).
        float size = screenHeight * .15f;
        touch(TouchEvent.ACTION_DOWN, size / 2 + 30, size + 30);
        touch(TouchEvent.ACTION_MOVE, x, y);
        touch(TouchEvent.ACTION_UP, x, y);
        // Runs pending main-thread work so a dialog opened by the drop is showing before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void place(TurretType type, float x, float y) {
        // Posts the same PlacedItem event a placement would, without the drag or the dialog.
        App.bus.post(new PlacedItem(type, x, y));
    }

    /**
     * Returns the first active body whose user data is a TurretSensor; tests use it to reach the
     * one turret that is out, and null to confirm none is left.
     */
    static Body activeSensor() {
        for (Iterator<Body> it = GameActivity.physicsWorld.getBodies(); it.hasNext(); ) {
            Body body = it.next();
            if (body.getUserData() instanceof TurretSensor && body.isActive())
                return body;
        }
        return null;
    }

    @Test
    public void killedZombieDropsTheBonusThereFor20s() {
        start();
        gameState.bonusChance = 100;
        // Four units right of the player at 16,16, so the drop is not collected during the test.
        Zombie zombie = zombie(20, 16);
        Vector2 at = zombie.getPosition().cpy();
        zombie.takeDamage(1e6f);
        step(0.05f);
        TiledSprite mine = mine();
        assertTrue(mine.isVisible());
        assertEquals(bonusManager.pickedBonus.index, mine.getCurrentTileIndex());
        zombie(12, 16).takeDamage(1e6f); // one lies already
        step(19.8f);
        // After 19.85 s the pickup still sits where the first zombie died (pixels divided by 32
        // give world units), so the second kill neither moved nor replaced it.
        assertEquals(0, at.dst(mine.getX() / 32, mine.getY() / 32), 0.1);
        assertTrue(mine.isVisible());
        // At 20.15 s the pickup is gone, and a kill at chance -1 must not bring it back.
        step(0.3f);
        assertFalse(mine.isVisible());
        gameState.bonusChance = -1;
        zombie(12, 16).takeDamage(1e6f);
        step(0.1f);
        assertFalse(mine.isVisible());
    }

    @Test
    public void pickupAppliesTheBonusAndRollsTheNext() throws Exception {
        // With the AK47 owned, WEAPON has a gun to hand out; in the nuke test nothing is owned and
        // WEAPON only refills.
        gameState.getWeaponOwnership().put(Weapon.USP45, false);
        gameState.getWeaponOwnership().put(Weapon.AK47, true);
        start();
        rerolled = false;
        // A second of shooting spends part of the magazine, so the AMMO refill can be seen.
        fire(-3, 1);
        assertTrue(magazine() < Weapon.USP45.magazineSize);
        pickUp(BonusType.AMMO);
        assertEquals(Weapon.USP45.magazineSize, magazine());
        pickUp(BonusType.WEAPON);
        assertEquals(Weapon.AK47, field(field(player, "activeWeapon"), "type"));
        player.takeDamage(90); // all 50 armor and 40 health
        pickUp(BonusType.MEDIKIT);
        // From the 10 health left after the hit, 85 means the medikit added 75.
        assertEquals(85, player.getHealth(), 0.01);
        pickUp(BonusType.ARMOR);
        assertEquals(25, player.getArmor(), 0.01);
        pickUp(BonusType.TURRET);
        assertEquals(11L, gameState.getTurretCounts().get(TurretType.GATLING));
        long earned = gameState.getTotalEarned();
        pickUp(BonusType.XP);
        // XP adds 500 on top of the fat zombie's score, which pickUp's own kill pays.
        assertEquals(earned + 500 + ZombieType.ZOMBIE_TYPE_FAT.score, gameState.getTotalEarned());
        Zombie near = beside(2), far = zombie(22, 9);
        pickUp(BonusType.MININUKE); // a quarter of max health each, a third of it on health while armor lasts
        // For a fat zombie of 200 health, as CombatTest expects: a quarter is 50, and a third of
        // that, 16.67, leaves 183.33; near and far must match, so distance plays no part.
        assertEquals(FAT - FAT / 4 / 3, near.getHealth(), 0.01);
        assertEquals(FAT - FAT / 4 / 3, far.getHealth(), 0.01);
        // Across these seven pickups, at least one was followed by a new roll.
        assertTrue(rerolled);
    }

    @Test
    public void nukeAndFieldsActOnWhatTheyTouch() throws Exception {
        gameState.getWeaponOwnership().put(Weapon.USP45, false); // no weapon to hand out
        gameState.health = 1000; // outlasts the zombie standing in the biohazard
        start();
        fire(-3, 1);
        pickUp(BonusType.WEAPON);
        // With no weapon to hand out, WEAPON refills the USP45 magazine instead.
        assertEquals(Weapon.USP45.magazineSize, magazine());

        // The zombie one unit away must fall to the nuke and the one six units away must survive
        // it.
        Zombie near = beside(1), far = beside(6);
        pickUp(BonusType.NUKE);
        step(0.2f);
        assertEquals(EntityState.DEAD, near.state);
        assertEquals(EntityState.ACTIVE, far.state);
        // The survivor is removed before the player health checks below.
        far.takeDamage(1e6f);
        step(0.02f);

        player.takeDamage(300); // 50 armor, 250 health
        pickUp(BonusType.REGENERATION);
        step(2);
        // From 750 health left, 760 after 2 s is a gain of 5 per second.
        assertEquals(760, player.getHealth(), 0.01);
        step(28);
        // By 30 s in all, regeneration has ended, so health holds steady over two more seconds.
        float health = player.getHealth();
        step(2);
        assertEquals(health, player.getHealth(), 0.01);

        Zombie zombie = beside(1);
        pickUp(BonusType.BIOHAZARD);
        step(2);
        // Biohazard hurts the zombie beside the player; once it lapses near 30 s, the zombie's
        // health stops falling.
        assertTrue(zombie.getHealth() < FAT);
        step(28);
        assertFalse(zombie.isBiohazard());
        health = zombie.getHealth();
        step(2);
        assertEquals(health, zombie.getHealth(), 0.01);
    }

    @Test
    public void timedBonusesRun30sWithTheHudIndicator() throws Exception {
        start();
        // HUD sprite whose tile index must equal the running bonus type's index.
        TiledSprite indicator = (TiledSprite) field(GameActivity.hud, "indicatorSprite");
        player.takeDamage(90); // room to heal
        // Each type is picked up, checked for its own effect, then run to just before and just
        // after 30 s.
        for (BonusType type : new BonusType[]{BonusType.FREEZE, BonusType.LOOP, BonusType.QUAD, BonusType.SPEED, BonusType.VAMPIRO, BonusType.IMMORTALITY}) {
            pickUp(type);
            // The bonus began during pickUp, up to 0.1 s before this reading, so being active at
            // start+29.8 and gone by start+30.2 brackets 30 s.
            float start = clock;
            step(0.02f);
            assertTrue(indicator.isVisible());
            assertEquals(type.index, indicator.getCurrentTileIndex());
            Zombie zombie = beside(-3);
            Vector2 at = zombie.getPosition().cpy();
            float health = player.getHealth(), x = player.getPosition().x;
            int ammo = magazine();
            switch (type) {
            case FREEZE:
                step(1);
                // A frozen zombie does not move at all in a second.
                assertEquals(0, at.dst(zombie.getPosition()), 0.001);
                gameState.bonusChance = 100; // no drop while a timed bonus runs
                beside(3).takeDamage(1e6f);
                step(0.1f);
                assertFalse(mine().isVisible());
                gameState.bonusChance = -1;
                break;
            case LOOP:
                fire(-3, 1);
                // LOOP keeps the magazine full while the shots still hurt the zombie.
                assertEquals(ammo, magazine());
                assertTrue(zombie.getHealth() < FAT);
                break;
            case QUAD: // four times the range a shot, a third of it on health while armor lasts
                fire(-3, 0.4f);
                assertTrue(ammo > magazine());
                // Shots spent are ammo minus magazine(); for example, two shots at a range of 30
                // would take 2 × 30 × 4 / 3 = 80 off health.
                assertEquals(FAT - (ammo - magazine()) * Weapon.USP45.range * 4 / 3f, zombie.getHealth(), 0.01);
                break;
            case SPEED: // the walking stick held at 0.8 of its reach for 0.5 s
                // The stick is 35% of the screen height, centred 50 px plus half its size from the
                // bottom-right corner; pressing 0.1 of its size from the right edge is 0.4 size
                // from the centre, which is 0.8 of the half-size reach.
                float size = screenHeight * .35f, stickX = GameActivity.screenWidth - 50 - size * .1f, stickY = screenHeight - 50 - size / 2;
                touch(TouchEvent.ACTION_DOWN, stickX, stickY);
                step(0.5f);
                touch(TouchEvent.ACTION_UP, stickX, stickY);
                // Expected travel is 0.5 s × 0.8 × speed × 1.5, the SPEED factor.
                assertEquals(0.5f * .8f * gameState.speed * 1.5f, player.getPosition().x - x, 0.1);
                break;
            default:
                player.takeDamage(20);
                // Both leave no loss after 20 damage; VAMPIRO ends 5 above where health was.
                assertEquals(health + (type == BonusType.VAMPIRO ? 5 : 0), player.getHealth(), 0.01);
            }
            // Each round's zombie is killed before the rest of the 30 s is stepped.
            zombie.takeDamage(1e6f);
            step(29.8f - (clock - start));
            assertTrue(bonusManager.hasActiveBonus());
            step(0.4f);
            assertFalse(bonusManager.hasActiveBonus());
            assertFalse(indicator.isVisible());
        }
    }

    @Test
    public void turretIconDroppedOnTheMapPlacesTheChosenTurret() {
        // One gatling and two lasers give a two-row list, and using the only gatling removes its
        // row.
        gameState.getTurretCounts().put(TurretType.GATLING, 1L);
        gameState.getTurretCounts().put(TurretType.LASER, 2L);
        start();
        Camera camera = GameActivity.camera;
        // World point under surface point (240, 100): x scales across the camera width, y is
        // flipped because the surface counts downward, and dividing by 32 gives physics units.
        Vector2 point = new Vector2(camera.getXMin() + 240f / GameActivity.screenWidth * camera.getWidth(),
                camera.getYMin() + (1 - 100f / screenHeight) * camera.getHeight()).scl(1 / 32f);
        Dialog menu = drag(240, 100);
        assertTrue(menu.isShowing());
        // The engine stays stopped while the menu shows.
        assertFalse(game.getEngine().isRunning());
        ListView list = (ListView) menu.findViewById(R.id.game_turrets_list);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 is the gatling, shown with its count of one.
        assertEquals("x1", ((TextView) row.findViewById(R.id.ut_turret_quantity)).getText().toString());
        click(row.findViewById(R.id.ut_select_turret));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(TurretType.LASER, list.getAdapter().getItem(0));
        assertFalse(menu.isShowing());
        assertTrue(game.getEngine().isRunning());
        // Stopped again so that only the test's step calls advance time.
        game.getEngine().stop();
        Body sensor = activeSensor();
        // The new sensor sits at the point where the icon was dropped.
        assertEquals(0, point.dst(sensor.getPosition()), 0.01);
        step(0.02f);
        assertTrue(((TurretSensor) sensor.getUserData()).turret.isVisible());

        // After 30 s the gatling has run out, so a second drag opens the menu again.
        step(30);
        menu = drag(240, 100);
        // Backing out places nothing: the laser count stays at 2 and the lock stays off.
        click(menu.findViewById(R.id.ut_back));
        assertFalse(menu.isShowing());
        assertTrue(game.getEngine().isRunning());
        game.getEngine().stop();
        assertEquals(2L, gameState.getTurretCounts().get(TurretType.LASER));
        assertFalse(TurretManager.locked);
    }

    @Test
    public void homingTurretsShootTheFirstReportedZombieFor30s() throws Exception {
        gameState.health = 1000; // outlasts the zombie left alive below
        start();
        // Each homing type in turn is placed, checked for aim and damage, then run out.
        for (TurretType type : new TurretType[]{TurretType.GATLING, TurretType.D_GATLING, TurretType.GAUSS}) {
            place(type, 12, 10);
            // first exists before the 0.1 s step and second only after it, so the turret has
            // already chosen first.
            Zombie first = zombie(12, 12);
            step(0.1f);
            Zombie second = zombie(14, 10);
            HomingTurret turret = ((TurretSensor) activeSensor().getUserData()).turret;
            Vector2 to = first.getPosition().cpy().sub(12, 10);
            // atan2 with y negated gives the expected heading in degrees, within 2°.
            assertEquals(Math.toDegrees(Math.atan2(-to.y, to.x)), ((Sprite) field(turret, "mainSprite")).getRotation(), 2);
            step(1);
            // A third of each hit reaches health: FAT − damage/3 after 1 s and FAT − 2·damage/3
            // after 2 s.
            assertEquals(FAT - type.damage / 3f, first.getHealth(), 0.01);
            step(1);
            assertEquals(FAT - 2 * type.damage / 3f, first.getHealth(), 0.01);
            // second is never shot while first lives.
            assertEquals(FAT, second.getHealth(), 0.01);
            if (type == TurretType.GATLING) { // one out at a time
                place(TurretType.LASER, 14, 14);
                assertEquals(GameActivity.instance.getString(R.string.turret_locked), ShadowToast.getTextOfLatestToast());
            }
            first.takeDamage(1e6f);
            second.takeDamage(1e6f);
            // At 29.9 s after placement the lock is still held; by 30.1 s the sensor is gone and
            // the lock released.
            step(27.8f);
            assertTrue(TurretManager.locked);
            step(0.2f);
            assertNull(activeSensor());
            assertFalse(TurretManager.locked);
        }
        place(TurretType.GATLING, 12, 10);
        Zombie old = zombie(12, 12);
        step(30.1f); // time runs out with the target alive
        Zombie there = zombie(2, 4);
        place(TurretType.GATLING, 2, 2); // the old target pushed the player the other way, out of reach
        float health = old.getHealth();
        step(1);
        // The new turret hits the zombie at 2,4 and leaves the old target, still alive, untouched.
        assertEquals(FAT - TurretType.GATLING.damage / 3f, there.getHealth(), 0.01);
        assertEquals(health, old.getHealth(), 0.01);
    }

    @Test
    public void laserHurtsZombiesCrossingItFor30s() {
        start();
        place(TurretType.LASER, 16, 12);
        Zombie zombie = zombie(16, 10); // walks up across the beam to the player
        step(1.5f);
        // After 1.5 s the zombie is past the beam at y 12, having been hit once.
        assertTrue(zombie.getPosition().y > 12.4f);
        assertEquals(FAT - TurretType.LASER.damage / 3f, zombie.getHealth(), 0.01);
        zombie.takeDamage(1e6f);
        // 28.6 s more makes 30.1 s in all: the lock is released, and a fresh zombie on the same
        // path takes no harm.
        step(28.6f);
        assertFalse(TurretManager.locked);
        zombie = zombie(16, 10);
        step(1.5f);
        assertEquals(FAT, zombie.getHealth(), 0.01);
    }

    @Test
    public void aurasHurtOrStunZombiesInsideFor30s() throws Exception {
        start();
        // the radioactive and freeze turrets show parts five and six, the last two cells of the
        // sheet's bottom row
        assertEquals(256f, field(GameActivity.resources.turret2PartFive, "mTextureX"));
        assertEquals(512f, field(GameActivity.resources.turret2PartSix, "mTextureX"));
        place(TurretType.RADIOACTIVE, 12, 12);
        Zombie zombie = zombie(12, 13);
        step(0.5f);
        // Half a second inside the radioactive aura costs damage/3.
        assertEquals(FAT - TurretType.RADIOACTIVE.damage / 3f, zombie.getHealth(), 0.01);
        zombie.takeDamage(1e6f);
        // At 29.8 s a new zombie in the aura is radioactive; at 30.1 s it no longer is.
        step(29);
        zombie = zombie(12, 13);
        step(0.3f);
        assertTrue(zombie.isRadioactive());
        step(0.3f);
        assertFalse(zombie.isRadioactive());
        assertFalse(TurretManager.locked);
        zombie.takeDamage(1e6f);

        place(TurretType.FREEZE, 12, 12);
        zombie = zombie(12, 13);
        step(0.1f);
        // Frozen from 0.1 s to 29.9 s; by 30.6 s, with the aura gone, it has moved more than half
        // a unit.
        Vector2 at = zombie.getPosition().cpy();
        step(29.8f);
        assertEquals(0, at.dst(zombie.getPosition()), 0.001);
        step(0.7f);
        assertTrue(at.dst(zombie.getPosition()) > 0.5f);
    }

    @Test
    public void shieldStandsInTheWayFor30s() {
        start();
        place(TurretType.SHIELD, 16, 12);
        Zombie zombie = zombie(16, 6); // heads up to the player, straight at the shield
        step(29.9f);
        // At 29.9 s the zombie is still over 100 px (3.125 units) short of the shield at y 12.
        assertTrue(zombie.getPosition().y < 12 - 100 / 32f);
        step(1.5f);
        // Once the shield is gone, the zombie passes y 10 within 1.5 s.
        assertTrue(zombie.getPosition().y > 10);
    }

    @Test
    public void scaryTurretDrawsZombiesFor30s() {
        start();
        // before exists when the turret is placed, while after and recycled spawn later; both
        // kinds must head for it.
        Zombie before = zombie(15, 12);
        place(TurretType.SCARY, 12, 11);
        Zombie after = zombie(11, 14), recycled = zombie(13, 14);
        step(10);
        // Killed at 10 s, which returns it to the pool.
        recycled.takeDamage(1e6f);
        step(19.9f);
        // At 29.9 s both zombies that remain stand within one unit of the turret at 12,11.
        assertEquals(0, before.getPosition().dst(12, 11), 1);
        assertEquals(0, after.getPosition().dst(12, 11), 1);
        step(1);
        // By 30.9 s the turret is gone and both have moved away.
        assertTrue(before.getPosition().dst(12, 11) > 1);
        assertTrue(after.getPosition().dst(12, 11) > 1);
        recycled = zombie(12, 13); // back from the pool: heads for the player again
        step(1);
        // Moving up, toward the player at y 16.
        assertTrue(recycled.getPosition().y > 13.5f);
    }
}
