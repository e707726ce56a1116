/*
 * Builds a level for a theme in the constructor. Ground and overlay sprites go into
 * GameActivity.scene's layers, and the map stream goes to LevelMapParser. The parser creates the
 * boundary walls and polygon bodies. GameActivity.instance, resources, scene and physicsWorld must
 * be set before construction.
 */
package com.fennodor.awakenedhorror.game.level;

import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.sprite.Sprite;

public class LevelLoader implements GameComponent {
    public LevelLoader(LevelTheme theme) {

        // Stays null for FOREST and WINTER, and for STREET if opening fails. The parser then skips
        // parsing and makes only walls.
        InputStream mapStream = null;

        switch (theme) {
            case STREET:
                addGround();
                try {
                    // Only STREET opens a map asset.
                    mapStream = GameActivity.instance.getAssets().open("gfx/levels/level_1.xml");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case FOREST:
                addGround();
                addOverlay();
                break;

            case WINTER:
                addGround();
                addOverlay();
                break;
        }

        // Runs for every theme, even with a null stream. The stream is closed afterwards here, not
        // by the parser.
        new LevelMapParser().load(mapStream);
        if (mapStream != null) {
            try {
                mapStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void addGround() {
        // Position 512,512 is half of the 1024 size, matching the 1024x1024 area the walls
        // enclose. Ignoring updates skips per-frame work for this static sprite.
        Sprite level = new Sprite(512, 512, 1024, 1024, GameActivity.resources.levelBackground, GameActivity.instance.getVertexBufferObjectManager());
        level.setIgnoreUpdate(true);
        GameActivity.scene.layerGround.attachChild(level);
    }

    private void addOverlay() {
        Sprite level = new Sprite(512, 512, 1024, 1024, GameActivity.resources.levelTopLayer, GameActivity.instance.getVertexBufferObjectManager());
        level.setIgnoreUpdate(true);
        // layerEffects is drawn above the zombie layer, so the overlay covers zombies.
        GameActivity.scene.layerEffects.attachChild(level);
    }
}
