/*
 * Plays a started game in landscape, stepping the engine and sending multi-touch, tilt and
 * lifecycle events. It checks movement and camera bounds, shots and damage, reloading and weapon
 * switching, zoom, wave growth, contact damage, kill rewards, death and restart, saving on pause,
 * and App's velocity helpers. quietGame sets the control mode and rests both sticks before
 * GameStartTest.startGame, then sets spawnWaveSize to 0 so each test decides which zombies exist.
 * Touch helpers take HUD points with y up and flip them for the view. panel and field read HUD and
 * player state by reflection.
 */
package com.fennodor.awakenedhorror.game;

import static com.fennodor.awakenedhorror.game.GameActivity.bonusManager;
import static com.fennodor.awakenedhorror.game.GameActivity.camera;
import static com.fennodor.awakenedhorror.game.GameActivity.hud;
import static com.fennodor.awakenedhorror.game.GameActivity.player;
import static com.fennodor.awakenedhorror.game.GameStartTest.activeZombies;
import static android.view.MotionEvent.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Surface;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.activities.LauncherTest;
import com.fennodor.awakenedhorror.activities.MainMenu;
import com.fennodor.awakenedhorror.game.dialog.PlayerDeadDialog;
import com.fennodor.awakenedhorror.game.entity.Zombie;
import com.fennodor.awakenedhorror.game.entity.ZombieType;
import com.fennodor.awakenedhorror.game.hud.ControlFactory;
import com.fennodor.awakenedhorror.game.model.PlacedItem;
import com.fennodor.awakenedhorror.game.turret.TurretManager;
import com.fennodor.awakenedhorror.model.PlayerData;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.model.Weapon;
import com.fennodor.awakenedhorror.storage.ObjectSerializer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class CombatTest {
    /**
     * Down and up for the second finger: pointer index 1 is shifted into the action's
     * pointer-index bits, as MotionEvent multi-touch encoding requires.
     */
    static final int SECOND_DOWN = ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT;
    static final int SECOND_UP = ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT;
    /**
     * Shared with the helpers and replaced by quietGame; the lifecycle test uses its own local
     * controller instead.
     */
    static GameActivity game;

    /** The game in the control mode, sticks at rest, waves kept empty even after the ready timer. */
    /** A player who can't die, facing a first wave of four zombies. */
    static List<Zombie> firstWaveOfFour() {
        // Huge health keeps the player alive however long the zombies touch.
        App.gameState.health = 1e6f;
        quietGame(2).spawnWaveSize = 4;
        // A wave of 4 in control mode 2 with spawning on; 0.2 s is enough for the first wave to
        // appear.
        game.isSpawning = true;
        step(.2f);
        return activeZombies();
    }

    static GameActivity quietGame(int controlMode) {
        App.getSettings().setControlConfig(controlMode);
        ControlFactory.moveVector.setZero();
        ControlFactory.aimVector.setZero();
        game = GameStartTest.startGame();
        game.spawnWaveSize = 0;
        return game;
    }

    static void step(float seconds) {
        game.getEngine().update(seconds);
    }

    static Zombie zombie(ZombieType type, float x, float y) {
        Zombie zombie = GameActivity.zombiePool.obtain(type);
        zombie.onReset(x, y);
        return zombie;
    }

    /** Fingers 0, 1... on the game view at HUD points x0, y0, x1, y1... */
    static void touch(int action, float... xy) {
        PointerProperties[] ids = new PointerProperties[xy.length / 2];
        PointerCoords[] at = new PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new PointerProperties();
            ids[i].id = i;
            at[i] = new PointerCoords();
            at[i].x = xy[2 * i];
            // HUD y counts up from the bottom while the view's y counts down, so y is flipped
            // against the screen height.
            at[i].y = GameActivity.screenHeight - xy[2 * i + 1];
        }
        // Dispatched to the render view so the event takes the real touch path; pointer ids follow
        // argument order.
        game.findViewById(R.id.game_screen_render).dispatchTouchEvent(obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Pushes the left (move) or right (aim) stick all the way toward (dx, dy) and holds it. */
    static void stick(boolean left, float dx, float dy) {
        // Stick centres lie half of 35% of the screen height in from a 50 px margin, left for
        // moving and right for aiming; for a 480 px height the half is 84, so the left centre is
        // (134, 134).
        float half = GameActivity.screenHeight * .35f / 2, x = left ? half + 50 : GameActivity.screenWidth - 50 - half;
        touch(ACTION_DOWN, x, half + 50);
        // A 200 px push, well beyond the 84 px half-size of a stick on a 480 px-high screen.
        touch(ACTION_MOVE, x + dx * 200, half + 50 + dy * 200);
    }

    static Object field(Object owner, String name) throws Exception {
        // Scans each class's declared fields by name; an unmatched name fails with a
        // NullPointerException once the superclass chain runs out.
        for (Class<?> c = owner.getClass(); ; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(owner);
                }
    }

    static String panel(String text) throws Exception {
        // Reads a named Text on the HUD weapon panel, such as ammoText or nameText.
        return ((Text) field(hud.weaponInfo, text)).getText().toString();
    }

    /** Steps until the panel's ammo text changes: a shot or a switch. */
    static void untilShot() throws Exception {
        String ammo = panel("ammoText");
        // Gives up after 300 frames, 5 s at 60 fps, if the text never changes.
        for (int i = 0; i < 300 && ammo.equals(panel("ammoText")); i++)
            step(1 / 60f);
    }

    static void tapPanel() {
        // Finger 0 is held at the corner while finger 1 taps the panel, so the tap arrives as a
        // second-pointer down and up.
        touch(SECOND_DOWN, 0, 0, hud.weaponInfo.getX(), hud.weaponInfo.getY());
        touch(SECOND_UP, 0, 0, hud.weaponInfo.getX(), hud.weaponInfo.getY());
    }

    @Test
    public void aimStickMovesThePlayerFasterUnderSpeedAndTheCameraFollowsInBounds() throws Exception {
        quietGame(2);
        Body body = (Body) field(player, "body");
        step(3);
        // In mode 2 the right stick moves the player.
        stick(false, 1, 0);
        step(.5f);
        // Velocity equals gameState.speed, and the camera centre stays within 3 px of the player.
        assertEquals(App.gameState.speed, body.getLinearVelocity().x, 1e-3f);
        assertEquals(player.getX(), camera.getCenterX(), 3);
        bonusManager.pickedBonus = BonusType.SPEED;
        bonusManager.activate(0, 0);
        step(.1f);
        // SPEED raises the velocity by a factor of 1.5.
        assertEquals(1.5f * App.gameState.speed, body.getLinearVelocity().x, 1e-3f);
        step(5);
        assertTrue(player.getX() > 1000);
        // Past x 1000 the camera centre is held at 1024 − width/2, keeping its right edge at 1024.
        assertEquals(1024 - camera.getWidth() / 2, camera.getCenterX(), 1e-3f);
        touch(ACTION_UP, 0, 0);
        step(.1f);
        // Lifting the finger stops the body outright.
        assertEquals(0, body.getLinearVelocity().len(), 0);
    }

    @Test
    public void shotsHitTheZombieInLineWithWeaponDamageQuadAndAa12Rays() throws Exception {
        App.gameState.equipWeapon(Weapon.AA12);
        quietGame(2);
        // Three units right of the player, in line with the left stick pushed right.
        Zombie inLine = zombie(ZombieType.ZOMBIE_TYPE_FAT, 19, 16);
        stick(true, 1, 0);
        untilShot();
        // One round spent from the USP45's 12.
        assertEquals("11 / ∞", panel("ammoText"));
        // USP45 deals 30, two thirds of it taken by the armor
        assertEquals(190, inLine.getHealth(), 1e-3f);
        bonusManager.pickedBonus = BonusType.QUAD;
        bonusManager.activate(0, 0);
        untilShot();
        // QUAD takes 40 more, four times the 10 that reached health before.
        assertEquals(150, inLine.getHealth(), 1e-3f);
        bonusManager.clearBonus();
        tapPanel();
        // A panel tap switches to the AA12 that equipWeapon made owned.
        assertEquals("AA12", panel("nameText"));
        untilShot();
        // one ray of 120 would leave 110
        assertEquals(EntityState.DEAD, inLine.state);
        // The AA12 shows 15 in the magazine and 40 in reserve after its shot.
        assertEquals("15 / 40", panel("ammoText"));
    }

    @Test
    public void emptyMagazineReloadsWithAnimationBlockingShotsAndSwitching() throws Exception {
        App.gameState.equipWeapon(Weapon.AA12);
        quietGame(2);
        AnimatedSprite sprite = (AnimatedSprite) field(player, "sprite");
        int[] frames = (int[]) field(player, "frames");
        stick(true, 0, 1);
        for (int i = 0; i < 12; i++)
            untilShot();
        step(1 / 30f);
        // The player's sprite shows frames[4] while reloading.
        assertEquals(frames[4], sprite.getCurrentTileIndex());
        tapPanel();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching is refused with a toast during the reload.
        assertEquals(game.getString(R.string.cant_change_while_reload), ShadowToast.getTextOfLatestToast());
        // At about 1.63 s the reload is still running; a tenth later the normal frame is back, and
        // the next shot shows 11.
        step(1.6f);
        assertEquals("0 / ∞", panel("ammoText"));
        assertEquals("USP45", panel("nameText"));
        step(.1f);
        assertEquals(frames[0], sprite.getCurrentTileIndex());
        untilShot();
        assertEquals("11 / ∞", panel("ammoText"));

        tapPanel();
        for (int i = 0; i < 17; i++)
            untilShot();
        // The reserve has dropped from 40 to 24 after one reload.
        assertEquals("15 / 24", panel("ammoText"));
        for (int i = 0; i < 80 && panel("nameText").equals("AA12"); i++)
            untilShot();
        assertEquals("USP45", panel("nameText"));
    }

    @Test
    public void pinchZoomStaysBetween1And2point5() {
        quietGame(2);
        touch(ACTION_DOWN, 100, 150);
        touch(SECOND_DOWN, 100, 150, 200, 150);
        touch(ACTION_MOVE, 100, 150, 350, 150);
        step(1);
        // Spreading the fingers stops the zoom at 2.5, and pinching in stops it at 1.
        assertEquals(2.5f, camera.getZoomFactor(), 1e-3f);
        touch(ACTION_MOVE, 100, 150, 120, 150);
        touch(SECOND_UP, 100, 150, 120, 150);
        step(2);
        assertEquals(1, camera.getZoomFactor(), 1e-3f);
    }

    @Test
    public void accelerometerAimsAndFiresOutsideDeadZoneInMode1() throws Exception {
        quietGame(1);
        Zombie below = zombie(ZombieType.ZOMBIE_TYPE_FAT, 16, 13), further = zombie(ZombieType.ZOMBIE_TYPE_FAT, 16, 10);
        AccelerationData tilt = new AccelerationData(Surface.ROTATION_0);
        // (1.5, -1.5) stays inside the dead zone, so no shot is fired in 0.5 s.
        tilt.setValues(new float[]{1.5f, -1.5f, 9.8f});
        game.getEngine().getAccelerationListener().onAccelerationChanged(tilt);
        step(.5f);
        assertEquals("12 / ∞", panel("ammoText"));
        // (1.2, -3) lies outside the dead zone and turns the player to 90°, toward the zombie at y
        // 13.
        tilt.setValues(new float[]{1.2f, -3f, 9.8f});
        game.getEngine().getAccelerationListener().onAccelerationChanged(tilt);
        untilShot();
        assertEquals(90, ((AnimatedSprite) field(player, "sprite")).getRotation(), 1e-3f);
        // the shot hits the nearer zombie only
        assertEquals(190, below.getHealth(), 1e-3f);
        assertEquals(200, further.getHealth(), 1e-3f);
    }

    @Test
    public void wavesGrowEveryTwoMinutesAndZombiesHeadForScaryTurret() throws Exception {
        List<Zombie> zombies = firstWaveOfFour();
        assertEquals(4, zombies.size());
        TurretManager.locked = false;
        // Placed right after the first wave appears; every zombie's velocity must then point
        // straight at 4,28.
        App.bus.post(new PlacedItem(TurretType.SCARY, 4, 28));
        step(1 / 60f);
        for (Zombie zombie : zombies)
            assertTrue(((Body) field(zombie, "body")).getLinearVelocity().cpy().nor().epsilonEquals(new Vector2(4, 28).sub(zombie.getPosition()).nor(), 1e-3f));
        int[] sizes = {4, 5, 5, 6};
        // Cumulative times are about 58.7, 60.2, 178.2 and 180.2 s, so the wave grows just after
        // 60 s and again two minutes later.
        float[] times = {58.5f, 1.5f, 118, 2};
        for (int i = 0; i < 4; i++) {
            step(times[i]);
            assertEquals(sizes[i], activeZombies().size());
        }
    }

    @Test
    public void touchingZombieHurtsOnceASecondAndHealthBarShowsIt() throws Exception {
        quietGame(2);
        // 1.5 units right of the player, close enough to touch.
        zombie(ZombieType.ZOMBIE_TYPE_FAT, 17.5f, 16);
        for (int i = 0; i < 300 && player.getHealth() == 100; i++)
            step(1 / 60f);
        // A hit of 20, with a third reaching health as with the shots above.
        float hit = 100 - 20 / 3f;
        step(.9f);
        assertEquals(hit, player.getHealth(), 1e-3f);
        // The fill is 0.2 px per whole health point: 93 points give 18.6.
        assertEquals(.2f * (int) hit, ((Rectangle) field(field(player, "healthBar"), "fill")).getWidth(), 1e-3f);
        step(.2f);
        // A second hit lands by 1.1 s after the first, and none in between.
        assertEquals(100 - 40 / 3f, player.getHealth(), 1e-3f);
    }

    @Test
    public void killLeavesCorpseAndBloodRecyclesAndPaysScoreCreditsKill() throws Exception {
        List<Zombie> zombies = firstWaveOfFour();
        // the player keeps aiming at the first zombie until a zombie falls
        for (int i = 0; i < 3600 && game.killCount == 0; i++) {
            Vector2 aim = zombies.get(0).getPosition().cpy().sub(player.getPosition()).nor();
            // Re-aimed every sixth frame, ten times a second at 60 fps.
            if (i % 6 == 0)
                stick(true, aim.x, aim.y);
            step(1 / 60f);
        }
        Zombie dead = null;
        for (Zombie zombie : zombies)
            dead = zombie.state == EntityState.DEAD ? zombie : dead;
        // The dead zombie is disabled, pays its score and half of it as credits, and is the next
        // one the pool hands out for its type.
        assertTrue(dead.disabled);
        assertEquals(1, App.gameState.getKillCount());
        assertEquals(dead.data.score, App.gameState.getScore());
        assertEquals(dead.data.score / 2, App.gameState.getCredits());
        assertSame(dead, GameActivity.zombiePool.obtain(dead.data));
        step(1 / 60f);
        // One more frame later, four zombies are active again.
        assertEquals(4, activeZombies().size());
        List<?> blood = (List<?>) field(GameActivity.scene.layerBlood, "mChildren");
        // The blood layer's last child is the running corpse animation at the zombie's x, and its
        // first child is not animated.
        AnimatedSprite corpse = (AnimatedSprite) blood.get(blood.size() - 1);
        assertTrue(corpse.isAnimationRunning());
        assertEquals(dead.getX(), corpse.getX(), 0);
        assertFalse(blood.get(0) instanceof AnimatedSprite);
    }

    /** A zombie kills the player while the engine runs; returns the dead dialog. */
    static PlayerDeadDialog die() {
        zombie(ZombieType.ZOMBIE_TYPE_FAT, 17.5f, 16);
        // Waits up to 10 s at 60 fps for health to fall below 0.5.
        for (int i = 0; i < 600 && player.getHealth() >= .5f; i++)
            step(1 / 60f);
        // Started so that death has a running engine to stop, which the next step must do.
        game.getEngine().start();
        step(.1f);
        assertFalse(game.getEngine().isRunning());
        shadowOf(Looper.getMainLooper()).idle();
        return (PlayerDeadDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deathStopsGameAndDeadDialogRestartsOrQuits() {
        // With 1 health, a single contact kills the player.
        App.gameState.health = 1;
        quietGame(2).killCount = 3;
        App.gameState.score = 70;
        bonusManager.pickedBonus = BonusType.QUAD;
        bonusManager.activate(0, 0);
        PlayerDeadDialog dialog = die();
        Zombie zombie = activeZombies().get(0);
        assertTrue(((TextView) dialog.findViewById(R.id.game_pd_points)).getText().toString().contains("70"));
        assertTrue(((TextView) dialog.findViewById(R.id.game_pd_killed)).getText().toString().contains("3"));

        dialog.findViewById(R.id.game_pd_restart).performClick();
        assertTrue(game.getEngine().isRunning());
        game.getEngine().stop();
        assertFalse(dialog.isShowing());
        assertTrue(zombie.disabled);
        assertFalse(bonusManager.hasActiveBonus());
        assertEquals(0, App.gameState.getScore());
        assertEquals(0, game.killCount);
        // Restart brings the wave size back to 4, though the test had set it to 0.
        assertEquals(4, game.spawnWaveSize);
        assertEquals(EntityState.ACTIVE, player.state);
        // The player returns with the starting health of 1 set above.
        assertEquals(1, player.getHealth(), 0);

        game.spawnWaveSize = 0;
        App.gameState.score = 50;
        die().findViewById(R.id.game_pd_quit).performClick();
        assertTrue(game.isFinishing());
        assertFalse(game.getEngine().isRunning());
        // Quitting finishes the activity and keeps the score of 50.
        assertEquals(50, App.gameState.getScore());
    }

    @Test
    public void leavingSavesInBackgroundAndStopsEngineComingBackStartsIt() {
        List<Runnable> background = new ArrayList<>();
        // Async tasks are queued into this list instead of running, so the test decides when the
        // save runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
                LauncherTest.open(Robolectric.setupActivity(MainMenu.class), R.id.menu_play)).setup();
        App.gameState.addReward(40);
        game.pause().stop();
        assertFalse(game.get().getEngine().isRunning());
        // Pausing and stopping queued exactly one save.
        assertEquals(1, background.size());
        background.get(0).run();
        // The saved credits are half of the 40 reward.
        assertEquals(20, ((PlayerData) ObjectSerializer.load(game.get())).getCredits());
        game.restart().resume();
        assertTrue(game.get().getEngine().isRunning());
        // The score survived the stop and restart.
        assertEquals(40, App.gameState.getScore());
        game.get().getEngine().stop();
    }

    @Test
    public void nativeVelocitiesDirectionSpeedRotationAndZeroInput() {
        // Returns the angle in degrees, then x and y velocity: a 3-4-5 offset at speed 2 gives
        // (1.2, 1.6) and -53.13°.
        assertArrayEquals(new float[]{-53.130f, 1.2f, 1.6f}, App.getZombieVelocity(3, 4, 0, 0, .1f, 2), 1e-3f);
        // Positions 0.05 apart, under the .1 argument, give all zeros.
        assertArrayEquals(new float[]{0, 0, 0}, App.getZombieVelocity(3, 4, 3.05f, 4, .1f, 2), 0);
        // Input (-0.6, -0.8) at speed 3 gives (-1.8, -2.4) and 126.87°.
        assertArrayEquals(new float[]{126.870f, -1.8f, -2.4f}, App.getPlayerVelocity(-.6f, -.8f, 3), 1e-3f);
        // No input gives zero velocity and a zero angle.
        assertArrayEquals(new float[]{0, 0, 0}, App.getPlayerVelocity(0, 0, 2.4f), 0);
    }
}
