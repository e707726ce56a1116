package com.fennodor.awakenedhorror.game.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.EntityState;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.level.effect.ItemEffect;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.color.Color;

/**
 * Base class for physics entities drawn with animated sprites.
 */
public abstract class AnimatedEntity extends Rectangle implements GameComponent {

    protected AnimatedSprite bodySprite;
    /**
     * Effect sprite receives touch events
     */
    protected AnimatedSprite sprite;

    /**
     * This vector is reused by getLocation; callers must copy the result before keeping it.
     */
    protected Vector2 position = new Vector2();
    public long[] frameDurations;

    /**
     * Always eight entries, matching frameDurations; fillFrames enforces that length.
     */
    protected int frames[] = new int[8];

    public EntityState state = EntityState.ACTIVE;
    public boolean disabled = false;

    /**
     * Physics body
     */
    protected Body body;

    protected final long frameTime;

    private final int size;
    private final float radius;

    /**
     * Current hit points
     */
    protected float health;

    protected float speed;

    /** Damage this entity deals per hit. */
    protected float damage;

    protected float maxArmor;

    protected float maxHealth;

    protected float armor;

    protected abstract void onInit();

    /**
     * This method must be implemented and it will be called every update cycle
     * to give you ability to add custom update logic
     */
    protected abstract void onAlive(float pSecondsElapsed);

    /**
     * Spawns entity at specified location. Spawned entity is active and can
     * interact with another entities.
     *
     * @param pX
     * @param pY
     */
    public void onReset(float pX, float pY) {
        // Stats are restored from the start values, so a reused entity starts fresh after
        // deactivate or death.
        disabled = false;

        health = maxHealth;
        armor = maxArmor;

        body.setActive(true);

        sprite.stopAnimation();
        bodySprite.stopAnimation();

        setIgnoreUpdate(false);
        setVisible(true);

        body.setTransform(pX, pY, 0F);

        // ACTIVE is set last, so onManagedUpdate does not run onAlive or onDie until the reset
        // above is done.
        state = EntityState.ACTIVE;

        App.bus.register(this);
    }

    public void setVelocity(float x, float y, float angle) {
        // A zero velocity pauses the animation and keeps the last rotation, so a stopped entity
        // keeps its facing.
        if (x == 0F && y == 0F) {
            pauseAnimation();
        } else {
            playAnimation();
            bodySprite.setRotation(angle);
        }
        body.setLinearVelocity(x, y);
    }

    protected void setupSprite(float locX, float locY, ITiledTextureRegion effectTextureR, ITiledTextureRegion bodyTextureR,
                            FixtureDef bodyFixture, boolean needBodySprite) {
        setCullingEnabled(true);

        // body is a circle
        body = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, locX, locY, radius, BodyDef.BodyType.DynamicBody, bodyFixture);

        // Position is synced from the body but rotation is not; facing comes only from
        // bodySprite.setRotation in setVelocity.
        GameActivity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
                true, false));
        bodySprite = new AnimatedSprite(locX, locY, size, size, bodyTextureR,
                GameActivity.instance.getVertexBufferObjectManager());

        attachChild(bodySprite);
        sprite = new TouchSprite(this, locX, locY, size, size,
                effectTextureR, GameActivity.instance.getVertexBufferObjectManager());

        attachChild(sprite);

        // onInit runs while the body is live; deactivate then leaves a new entity hidden and
        // inactive until onReset.
        onInit();
        deactivate(false);
    }

    /**
     * This sets the tile of the effect sprite only, not the body sprite.
     */
    protected void showFrame(int frameIndex) {
        sprite.setCurrentTileIndex(frameIndex);
    }

    protected void setAnimationFrames(int firstFrameIndex, int lastFrameIndex) {
        fillFrames(firstFrameIndex, lastFrameIndex, frames);
        showFrame(firstFrameIndex);
    }

    protected void fillFrames(int firstFrameIndex, int lastFrameIndex, int arr[]) {
        // The range must hold exactly eight frames. For example, (8, 15) fills 8..15, while (0, 6)
        // throws.
        if (lastFrameIndex + 1 - firstFrameIndex != 8) {
            throw new IllegalArgumentException("Invalid array size!");
        }

        for (int i = 0; i < 8; i++) {
            arr[i] = firstFrameIndex + i;
        }
    }

    protected void setBodyData(ItemEffect data) {
        body.setUserData(data);
    }

    /**
     * Disables and hides this entity without detaching it from the scene.
     */
    public void deactivate(boolean byTurret) {
        // The entity may not be registered yet (setupSprite calls this before any onReset), so errors
        // from unregister are swallowed.
        try {

            App.bus.unregister(this);

        } catch (final Exception ignore) {
        }
        disabled = true;
        body.setActive(false);
        sprite.stopAnimation();
        bodySprite.stopAnimation();
        setIgnoreUpdate(true);
        setVisible(false);
    }

    protected abstract void onTrigger();

    /**
     * Applies damage to this entity; the armor absorbs part of it first
     *
     * @param damage
     */
    public synchronized void takeDamage(float damage) {
        // Example: damage 9 makes normDamage 3 at a armor cost of 6. With armor ≥ 6, armor
        // drops by 6 and health by 3. With armor 4, health drops by 9 − 4 = 5 and armor becomes
        // 0.
        float normDamage = damage / 3F;

        if (armor >= 2F * normDamage) {
            armor -= 2F * normDamage;
        } else {
            normDamage = damage - armor;
            armor = 0F;
        }

        health -= normDamage;

        // Health is clamped at 0. That is below the 0.5 death threshold, so the next update marks
        // the entity DEAD.
        if (health <= 0F) {
            health = 0F;
        }
    }

    /**
     * Called once when health drops below 0.5
     */
    protected abstract void onDie();

    /**
     * Removes this entity from the game and removing all links
     */
    public void destroy() {
        App.bus.unregister(this);

        // The connector is removed before the body is destroyed so it never reads a destroyed
        // body. Box2D forbids destroying bodies during a world step, so do not call this from
        // contact callbacks.
        GameActivity.physicsWorld.unregisterPhysicsConnector(GameActivity.physicsWorld
                .getPhysicsConnectorManager().findPhysicsConnectorByShape(this));

        GameActivity.physicsWorld.destroyBody(body);

        sprite.detachSelf();
        bodySprite.detachSelf();
        detachSelf();
    }

    public float getHealth() {
        return health;
    }

    public float getArmor() {
        return armor;
    }

    public Vector2 getPosition() {
        // Null before setupSprite. Otherwise this is in physics units, unlike getLocation, which uses
        // scene coordinates.
        return body == null ? null : body.getPosition();
    }

    public Vector2 getLocation() {
        return position.set(this.getX(), this.getY());
    }

    protected void pauseAnimation() {
        if (bodySprite.isAnimationRunning()) {
            bodySprite.stopAnimation();
        }
    }

    protected void playAnimation() {
        if (!bodySprite.isAnimationRunning()) {
            bodySprite.animate(frameDurations);
        }
    }

    /**
     * Left empty, so Entity.reset() does not restore default colour, visibility or transforms.
     */
    @Override
    public void reset() {
    }

    /**
     * onManagedUpdate is always triggered by each frame
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // The state check means onDie runs once per onReset, because the first call moves the
        // state away from ACTIVE.
        if (!disabled && state == EntityState.ACTIVE) {
            if (health >= 0.5F) {
                onAlive(pSecondsElapsed);
            } else {
                state = EntityState.DEAD;
                onDie();
            }
        }
    }

    /**
     * The constructor attaches the entity to the scene, so GameActivity.instance and scene must
     * exist first. The body is created later in setupSprite.
     */
    public AnimatedEntity(float speed, long frameTime, int size, float radius, float health,
                             float damage, float armor) {
        super(0.0F, 0.0F, size, size, GameActivity.instance.getVertexBufferObjectManager());

        this.frameTime = frameTime;
        this.size = size;
        this.radius = radius;

        this.speed = speed;
        this.maxHealth = health;
        this.damage = damage;
        this.maxArmor = armor;

        // One duration per frame, as AnimatedSprite.animate(long[]) expects; the length must match
        // the eight-frame ranges.
        frameDurations = new long[]{frameTime, frameTime, frameTime, frameTime,
                frameTime, frameTime, frameTime, frameTime};

        setColor(Color.TRANSPARENT);
        GameActivity.scene.entityLayer.attachChild(this);
    }
}
