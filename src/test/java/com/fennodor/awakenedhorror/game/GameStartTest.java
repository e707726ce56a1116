/*
 * Drives the game activity through Robolectric from the main menu's play entry and checks the
 * first seconds of play and the level map parser. startGame hands each test a game whose engine
 * update thread is stopped, so the tests advance it only through explicit update calls.
 * activeZombies scans the static physics world for zombies that are active and enabled. The start
 * test counts wall bodies and checks the player and HUD, then waits past the ready timer and
 * expects four zombies moving toward the player. The polygon test loads a map whose vertex list is
 * broken by a line break.
 */
package com.fennodor.awakenedhorror.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.activities.LauncherTest;
import com.fennodor.awakenedhorror.activities.MainMenu;
import com.fennodor.awakenedhorror.game.entity.Zombie;
import com.fennodor.awakenedhorror.game.level.LevelMapParser;
import com.fennodor.awakenedhorror.game.level.LevelTheme;
import com.fennodor.awakenedhorror.game.level.effect.Effect;
import com.fennodor.awakenedhorror.game.level.effect.ItemEffect;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    /** Starts the game from the launcher's play entry and steps it past the 1 s start. */
    public static GameActivity startGame() {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, LauncherTest.open(menu, R.id.menu_play)).setup().get();
        assertTrue(game.getEngine().isRunning());
        // Stopping the engine's own update thread means later game time advances only through the
        // tests' update calls, by known amounts, rather than with real time on a background
        // thread.
        game.getEngine().stop();
        game.getEngine().update(1.05f);
        return game;
    }

    static List<Zombie> activeZombies() {
        List<Zombie> zombies = new ArrayList<>();
        for (Iterator<Body> it = GameActivity.physicsWorld.getBodies(); it.hasNext(); ) {
            Object data = it.next().getUserData();
            // Keeps a body only if its user data is an ItemEffect holding a Zombie that is ACTIVE
            // and not disabled. Walls and other bodies are skipped, and an empty list means no
            // zombie is in play yet.
            if (data instanceof ItemEffect && ((ItemEffect) data).item instanceof Zombie && ((Zombie) ((ItemEffect) data).item).state == EntityState.ACTIVE && !((ItemEffect) data).item.disabled)
                zombies.add((Zombie) ((ItemEffect) data).item);
        }
        return zombies;
    }

    @Test
    public void gameStartsWithLevelPlayerHudAndZombiesAfterTheReadyTimer() throws Exception {
        GameActivity game = startGame();
        int walls = 0;
        for (Iterator<Body> it = GameActivity.physicsWorld.getBodies(); it.hasNext(); ) {
            Object data = it.next().getUserData();
            if (data instanceof Effect && ((Effect) data).bodyType == BodyType.BODY_TYPE_WALL)
                walls++;
        }
        // A street level needs at least 13 wall bodies and any other theme at least 8. Only user
        // data that is an Effect with the wall body type is counted.
        assertTrue(walls >= (game.levelTheme == LevelTheme.STREET ? 13 : 8));
        assertNotNull(GameActivity.player);
        assertEquals(EntityState.ACTIVE, GameActivity.player.state);
        assertNotNull(GameActivity.hud.weaponInfo);
        assertTrue(activeZombies().isEmpty());

        // Engine time so far is only the 1.05 s start step, so the 3.1 s of real time before the
        // 0.2 s step is what lets the ready timer run out. This makes the test take over three
        // seconds.
        Thread.sleep(3100);
        game.getEngine().update(0.2f);
        List<Zombie> zombies = activeZombies();
        assertEquals(4, zombies.size());
        for (Zombie zombie : zombies) {
            Vector2 toPlayer = GameActivity.player.getPosition().cpy().sub(zombie.getPosition());
            // A positive dot product means the velocity has a component toward the player. With
            // the player at (10, 0) and a zombie at (0, 0), a velocity of (1, 5) gives 10. The
            // body is read through reflection from the zombie's field named body.
            assertTrue(((Body) ReflectionHelpers.getField(zombie, "body")).getLinearVelocity().dot(toPlayer) > 0);
        }
    }

    @Test
    public void polygonWrittenOverTwoLinesKeepsAllVertices() {
        startGame();
        // the parser hands the text over in pieces
        String map = "<map><polygon>160,160,416,160,\n416,320,288,400,160,320</polygon></map>";
        // The loop below looks for the parsed polygon in GameActivity.physicsWorld, the world that
        // startGame set up.
        new LevelMapParser().load(new ByteArrayInputStream(map.getBytes()));
        int found = 0;
        Vector2 vertex = new Vector2();
        for (Iterator<Body> it = GameActivity.physicsWorld.getBodies(); it.hasNext(); ) {
            Shape shape = it.next().getFixtureList().get(0).getShape();
            for (int i = 0; shape instanceof PolygonShape && i < ((PolygonShape) shape).getVertexCount(); i++) {
                ((PolygonShape) shape).getVertex(i, vertex);
                // (13, 10) is the map pair 416,320, the first one after the line break, at 1/32
                // scale. A polygon holding that vertex adds its vertex count, so 5 means all five
                // pairs ended up in one shape, while keeping only the second line would give 3.
                found += vertex.equals(new Vector2(13, 10)) ? ((PolygonShape) shape).getVertexCount() : 0;
            }
        }
        assertEquals(5, found);
    }
}
