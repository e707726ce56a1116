/*
 * Kinds of physics bodies; the trailing comments give each ordinal, which shifts if constants are
 * reordered.
 */
package com.fennodor.awakenedhorror.game;

public enum BodyType {
    BODY_TYPE_ZOMBIE, // 0
    BODY_TYPE_PLAYER, // 1
    BODY_TYPE_COIN, // 2
    BODY_TYPE_EFFECT, // 3
    BODY_TYPE_TURRET, // 4
    BODY_TYPE_WALL, // 5
    BODY_TYPE_WORLD, // 6
    BODY_TYPE_TURRET_SENSOR, // 7
    BODY_TYPE_LASER // 8
}
