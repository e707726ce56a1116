/*
 * Shared game constants: tuning values, world size, collision category and mask bits, and prebuilt
 * Box2D fixture definitions for body-creating code to pass. Each fixture comes from
 * PhysicsFactory.createFixtureDef(density, elasticity, friction, sensor, category bits, mask bits,
 * group index). Box2D lets two fixtures collide only when each one's category shares a bit with
 * the other's mask. Group index 0 leaves that check alone.
 */
package com.fennodor.awakenedhorror.game;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.util.adt.color.Color;
import org.andengine.util.adt.color.ColorUtils;

public interface GameComponent {

	;

    static final float ZOMBIE_SPEED = 1.6F;;
    static final short MAX_ZOMBIES = 30;;
    static final short MAX_COINS = 50;;

    static final float FRICTION = 0.6F;

    static final float WORLD_WIDTH = 40.0F;;
    static final float WORLD_HEIGHT = 35.0F;;

    static final short CATEGORY_NONE = 0;
    static final short CATEGORY_ZOMBIE = 0x01 << 0;
    static final short CATEGORY_PLAYER = 0x01 << 1;
    static final short CATEGORY_BULLET = 3;

    static final short CATEGORY_WALL = 0x01 << 0;
    static final short MASK_ZOMBIE = 0x01 << 1;
    static final short CATEGORY_COIN = 0x01 << 2;
    static final short CATEGORY_BONUS = 0x01 << 3;
    static final short CATEGORY_TURRET = 0x01 << 4;
    static final short CATEGORY_WALL_SENSOR = 0x01 << 5;
    static final short CATEGORY_LASER = 0x01 << 6;
    static final short CATEGORY_EFFECT = 0x01 <<7;
    static final short CATEGORY_LASER_SENSOR = 0x01 << 8;
    static final short MASK_ALL = 439;

    static final short MASK_PLAYER_SIDE = 61;
    static final short MASK_BULLET = 6;

    static final short GROUP_COIN = 1;
    static final short GROUP_BONUS = 2;

    static final short MASK_TURRET = 4;
    static final short MASK_WALL = 6;
    static final short MASK_PLAYER = 6;
    static final short MASK_LASER = 4;
    static final short MASK_COIN = 4;
    static final short MASK_EFFECT = 4;

    /**
     * Zombie fixture has category 2 and mask 61 (binary 111101). Example against PLAYER_FIXTURE: 2
     * & 439 and 4 & 61 are both nonzero, so zombies and the player collide.
     */
    static final FixtureDef ZOMBIE_FIXTURE = PhysicsFactory
            .createFixtureDef(1F, 0F, 0F, false, (short) 2,
                    (short) 61, (short) 0);

    static final FixtureDef PLAYER_FIXTURE = PhysicsFactory
            .createFixtureDef(1F, 0F, 0F, false, (short) 4,
                    (short) 439, (short) 0);

    static final FixtureDef SHIELD_FIXTURE = PhysicsFactory.createFixtureDef(
            1F, 0F, 0F, false, (short) 1, (short) 6, (short) 0);

    static final FixtureDef TURRET_FIXTURE = PhysicsFactory.createFixtureDef(
            0F, 0F, 0F, false, (short) 64, (short) 1, (short) 0);

    /**
     * Sensor fixtures report overlaps but get no collision response. This one (category 8, mask 2)
     * overlaps fixtures whose category has bit 2 and whose mask has bit 8, such as ZOMBIE_FIXTURE,
     * whose mask 61 includes 8.
     */
    static final FixtureDef LASER_SENSOR_FIXTURE = PhysicsFactory
            .createFixtureDef(0F, 0F, 0F, true, (short) 8,
                    (short) 2, (short) 0);

    /**
     * Mask 6 matches categories 2 and 4, and both ZOMBIE_FIXTURE (mask 61) and PLAYER_FIXTURE
     * (mask 439) include bit 16, so this sensor detects both.
     */
    static final FixtureDef TURRET_SENSOR_FIXTURE = PhysicsFactory
            .createFixtureDef(0F, 0F, 0F, true, (short) 16,
                    (short) 6, (short) 0);

    static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1F,
            0F, 0F, false, (short) 32, (short) 6, (short) 0);

    static final FixtureDef LASER_FIXTURE = PhysicsFactory.createFixtureDef(
            1F, 0F, 0F, false, (short) 128, (short) 4, (short) 0);

    static final FixtureDef BONUS_SENSOR_FIXTURE = PhysicsFactory
            .createFixtureDef(1F, 0F, 0F, true, (short) 256, (short) 4, (short) 0);

    /**
     * Same category and mask as WALL_FIXTURE_DEF, but as a sensor it detects overlaps without
     * blocking movement.
     */
    static final FixtureDef POLYGON_FIXTURE_DEF = PhysicsFactory
            .createFixtureDef(1F, 0F, 0F, true, (short) 32,
                    (short) 6, (short) 0);

    static final float DAMPING = 0.1F;

    static final short SPAWN_INTERVAL = 120;
    static final short COIN_VALUE = 20;

    static final float SPEED_MULTIPLIER = 1.5F;
    static final short BONUS_DURATION = 30;
    static final short BULLET_SIZE = 4;
    static final short ZOMBIE_SIZE = 25;
    static final short PLAYER_SIZE = 25;
    static final short TURRET_RANGE = 40;;

    static final short MIN_SPAWN_COUNT = 1;;
    static final short MAX_BULLETS = 10;;
    static final short COIN_RADIUS = 5;;

    static final short LASER_LENGTH = 50;;

    static final short WORLD_SCALE = 1000;

    static final int SCORE_LIMIT = 500;

    static final int TEXTURE_SIZE = 128;
    static final int SAMPLE_RATE = 4;

    final static short START_LEVEL = 1;;
    static final short MIN_LEVEL = 1;;
    static final short LEVEL_STEP = 2;;

    static final float CAMERA_ZOOM = 15F;
    static final float MIN_SCALE = 1 / 4F;

    static final short TEXTURE_WIDTH = 1024;
    static final short TEXTURE_HEIGHT = 1024;
    static final short TILE_WIDTH = 32;
    static final short TILE_HEIGHT = 32;

    /**
     * Packed ARGB ints; the top byte 0xFF makes both colors fully opaque.
     */
    static final Color PRIMARY_COLOR = ColorUtils
            .convertARGBPackedIntToColor(0xFF993333);

    static final Color SECONDARY_COLOR = ColorUtils
            .convertARGBPackedIntToColor(0xFF262626);
}
