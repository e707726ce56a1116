/*
 * Fixed stats for each zombie kind: speed, frame time, size, radius, health, damage, armor and
 * score. It also offers a uniform random pick and three lookups that map a type to a texture
 * region in GameActivity.resources. The lookups read GameActivity.resources at call time, so it
 * must be loaded before they run.
 */
package com.fennodor.awakenedhorror.game.entity;

import com.fennodor.awakenedhorror.game.GameActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.math.MathUtils;

/**
 * Constants pass arguments in constructor order: typeId, speed, frameTime, size, radius,
 * health, damage, armor, score. Radius comes before health here, unlike the field order
 * below, so ZOMBIE_TYPE_FAT has radius 11 and health 200.
 */
public enum ZombieType {
    /**
     * typeId runs 0 to 7 in declaration order, so it equals ordinal(). Every type shares frameTime
     * 120, size 60 and radius 11. Only speed, health, damage, armor and score differ; for example
     * SIMPLE has speed 1.8, health 60 and score 10.
     */
    ZOMBIE_TYPE_SIMPLE(0, 1.8f, 120, 60, 11.f, 60.f, 10.f, 10.f, 10),
    ZOMBIE_TYPE_HOMELESS(1, 2.f, 120, 60, 11.f, 100.f, 20.f, 20.f, 15),
    ZOMBIE_TYPE_OFFICE(2, 1.9f, 120, 60, 11.f, 80.f, 5.f, 10.f, 10),
    ZOMBIE_TYPE_WALKER(3, 2.2f, 120, 60, 11.f, 100.f, 10.f, 20.f, 15),
    ZOMBIE_TYPE_WORKER(4, 2.4f, 120, 60, 11.f, 120.f, 12.5f, 25.f, 20),
    ZOMBIE_TYPE_POLICE(5, 2.35f, 120, 60, 11.f, 160.f, 15.f, 40.f, 25),
    ZOMBIE_TYPE_SOLDIER(6, 2.45f, 120, 60, 11.f, 180.f, 17.5f, 60.f, 35),
    ZOMBIE_TYPE_FAT(7, 2.f, 120, 60, 11.f, 200.f, 20.f, 200.f, 50);

    /**
     * The fields are public and not final. Each constant is a single shared instance, so writing a
     * field changes that type for every zombie using it.
     */
    public int typeId;
    public float speed;
    public long frameTime;
    public int size;
    public float health;
    public float radius;
    public float damage;
    public float armor;
    public long score;

    ZombieType(int typeId, float speed, long frameTime, int size, float radius, float health, float damage, float armor, long score) {
        this.typeId = typeId;
        this.speed = speed;
        this.frameTime = frameTime;
        this.size = size;
        this.radius = radius;
        this.health = health;
        this.damage = damage;
        this.armor = armor;
        this.score = score;
    }

    public static ZombieType random() {
        ZombieType[] types = values();
        // MathUtils.random's int bounds are inclusive, so length - 1 is the last index and each of
        // the eight types can be picked.
        return types[MathUtils.random(0, types.length - 1)];
    }

    /**
     * Returns the walk region. Every constant has a case, so the final null is reached only for a
     * constant without one, and a null type throws NullPointerException at the switch.
     */
    public static ITiledTextureRegion getTexture(ZombieType type) {
        switch (type) {
            case ZOMBIE_TYPE_SIMPLE: return GameActivity.resources.simpleZombieWalk;
            case ZOMBIE_TYPE_HOMELESS: return GameActivity.resources.homelessZombieWalk;
            case ZOMBIE_TYPE_WALKER: return GameActivity.resources.walkerZombieWalk;
            case ZOMBIE_TYPE_OFFICE: return GameActivity.resources.officeZombieWalk;
            case ZOMBIE_TYPE_FAT: return GameActivity.resources.fatZombieWalk;
            case ZOMBIE_TYPE_POLICE: return GameActivity.resources.policeZombieWalk;
            case ZOMBIE_TYPE_SOLDIER: return GameActivity.resources.soldierZombieWalk;
            case ZOMBIE_TYPE_WORKER: return GameActivity.resources.workerZombieWalk;
        }
        return null;
    }

    /**
     * Returns the idle region of each type, with the same switch rules as getTexture.
     */
    public static ITiledTextureRegion getIconTexture(ZombieType type) {
        switch (type) {
            case ZOMBIE_TYPE_SIMPLE: return GameActivity.resources.simpleZombieIdle;
            case ZOMBIE_TYPE_HOMELESS: return GameActivity.resources.homelessZombieIdle;
            case ZOMBIE_TYPE_WALKER: return GameActivity.resources.walkerZombieIdle;
            case ZOMBIE_TYPE_OFFICE: return GameActivity.resources.officeZombieIdle;
            case ZOMBIE_TYPE_FAT: return GameActivity.resources.fatZombieIdle;
            case ZOMBIE_TYPE_POLICE: return GameActivity.resources.policeZombieIdle;
            case ZOMBIE_TYPE_SOLDIER: return GameActivity.resources.soldierZombieIdle;
            case ZOMBIE_TYPE_WORKER: return GameActivity.resources.workerZombieIdle;
        }
        return null;
    }

    /**
     * Returns the attack region of each type from GameActivity.resources.
     */
    public static ITiledTextureRegion getCorpseTexture(ZombieType type) {
        switch (type) {
            case ZOMBIE_TYPE_SIMPLE: return GameActivity.resources.simpleZombieAttack;
            case ZOMBIE_TYPE_HOMELESS: return GameActivity.resources.homelessZombieAttack;
            case ZOMBIE_TYPE_WALKER: return GameActivity.resources.walkerZombieAttack;
            case ZOMBIE_TYPE_OFFICE: return GameActivity.resources.officeZombieAttack;
            case ZOMBIE_TYPE_FAT: return GameActivity.resources.fatZombieAttack;
            case ZOMBIE_TYPE_POLICE: return GameActivity.resources.policeZombieAttack;
            case ZOMBIE_TYPE_SOLDIER: return GameActivity.resources.soldierZombieAttack;
            case ZOMBIE_TYPE_WORKER: return GameActivity.resources.workerZombieAttack;
        }
        return null;
    }
}
