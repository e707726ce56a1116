/*
 * Drives the player each frame: while ACTIVE it heals on the regeneration timer, updates the
 * health bar, moves by ControlFactory.aimVector, and aims, fires and reloads by
 * ControlFactory.moveVector. A shot counts down fireTimer, spends a round, plays the shot
 * animation and casts a Box2D ray with this object as the callback, after which hitRayTarget
 * damages the nearest active zombie the ray kept. A reload sets busy, which blocks firing,
 * reloading, switching and refilling until FireEndListener clears it at the end of the reload
 * animation. Two Weapon slots share one SoundPool, activeWeapon points at one of them, and the HUD
 * is refreshed whenever it changes.
 */
package com.fennodor.awakenedhorror.game.entity;

import android.media.AudioManager;
import android.media.SoundPool;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.BodyType;
import com.fennodor.awakenedhorror.game.EntityState;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.hud.ControlFactory;
import com.fennodor.awakenedhorror.game.level.effect.ItemEffect;
import com.fennodor.awakenedhorror.game.shapes.HealthBar;
import com.fennodor.awakenedhorror.model.WeaponType;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.math.MathUtils;

/**
 * The player entity. It is its own ray-cast callback: reportRayFixture finds the zombie each shot
 * hits, and hitRayTarget deals the damage.
 */
public class Player2 extends AnimatedEntity implements RayCastCallback {

    /**
     * Filled by App.getPlayerVelocity on each non-zero move; index 0 is passed as the third
     * argument of setVelocity, and indexes 1 and 2 as its first two.
     */
    float[] velocityBuffer;
    private HealthBar healthBar;
    /**
     * Both points are taken from Vector2Pool once and reused by every shot, so castShot overwrites
     * them rather than allocating new vectors.
     */
    Vector2 rayStart = Vector2Pool.obtain();
    Vector2 rayEnd = Vector2Pool.obtain();
    /** The nearest active zombie the current ray has reported so far. */
    Zombie rayTarget;
    /**
     * Seconds gathered toward the next shot; updateFireCooldown subtracts fireDelay, so the
     * leftover carries into the next shot.
     */
    float fireTimer = 0f;
    float regenerationTimer = 0f;
    boolean regenerating = false;
    /**
     * While true, updateAim does not fire, reload and refillAmmo do nothing, and switchWeapon only
     * shows a warning.
     */
    volatile boolean busy = false;
    float[] velocityCopy;

    /**
     * One pool with at most two streams, shared by both weapons for their fire and reload sounds.
     */
    SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
    /**
     * Built by its field initializer, so it exists before the constructor body runs; the secondary
     * slot is built in the body.
     */
    Weapon primaryWeapon = new Weapon(App.gameState.getSelectedWeapon(), soundPool, true);
    Weapon secondaryWeapon;
    Weapon activeWeapon;

    public Player2() {
        super(
                App.gameState.speed,
                120L,
                96,
                7f,
                App.gameState.health,
                0f,
                App.gameState.armor
        );
        try {
            secondaryWeapon = new Weapon(App.gameState.getSecondaryWeapon(), soundPool, false);
        } catch (Exception e) {
            // an undefined secondary weapon leaves the slot empty
        }
        // A filled secondary slot wins, so the player starts out holding it.
        activeWeapon = secondaryWeapon == null ? primaryWeapon : secondaryWeapon;
        refreshWeaponView();
        // Binding on action down keeps delivering a touch that starts on the player to this touch
        // area.
        GameActivity.scene.registerTouchArea(this);
        GameActivity.scene.setTouchAreaBindingOnActionDownEnabled(true);
        setupSprite(getWidth() / 2f, getHeight() / 2f, GameActivity.resources.playerWalk, GameActivity.resources.playerIdle, PLAYER_FIXTURE, true);
    }

    /**
     * Does nothing while busy or with a full magazine, and a non-GUN weapon with no ammo at all
     * switches weapons instead.
     */
    final void reload() {
        if (!busy && !activeWeapon.isMagazineFull()) {
            // A GUN reloads even with no reserve, because Weapon.reload refills its magazine from
            // nothing; other kinds need ammo left in the magazine or the reserve.
            if (activeWeapon.type.weaponType == WeaponType.GUN || activeWeapon.hasAmmo()) {
                activeWeapon.reload();
                busy = true;
                long reload = activeWeapon.type.getReloadFrames();
                // Halts whatever animation is running and shows the idle frame before the reload
                // frames start.
                sprite.stopAnimation(frames[0]);
                // Runs frames[4] to frames[7] once and holds the last frame 30 times as long. For
                // example, a 100 ms reload gives 100, 100, 100 and 3000 ms, and busy stays set for
                // the whole 3.3 s.
                sprite.animate(
                        new long[]{reload, reload, reload, reload * 30},
                        frames[4],
                        frames[7],
                        false,
                        new FireEndListener(this)
                );

                // A RANGER gets no reload sound; Weapon never loads one for it.
                if (activeWeapon.type.id != com.fennodor.awakenedhorror.model.Weapon.RANGER.id)
                    activeWeapon.playReloadSound();

            } else {
                switchWeapon();
            }
        }
    }

    /**
     * Plays the animation and sound, then casts a ray from the player's position along 32 times
     * ControlFactory.moveVector. For example, a vector of (1, 0) reaches 32 units in x.
     */
    private void castShot() {
        playShotAnimation();
        activeWeapon.playFireSound();
        rayStart.set(getPosition());
        rayEnd.set(rayStart.x + ControlFactory.moveVector.x * 32f, rayStart.y + ControlFactory.moveVector.y * 32f);
        if (activeWeapon.type.id == com.fennodor.awakenedhorror.model.Weapon.AA12.id) {
            // the AA12 casts three rays per shot
            for (int i = 0; i < 3; i++) {
                // Each cast reports the nearest zombie still ACTIVE at that moment, and
                // hitRayTarget clears rayTarget between casts, so a zombie that stays active can
                // take all three hits.
                GameActivity.physicsWorld.rayCast(
                        this,
                        rayStart,
                        rayEnd
                );
                hitRayTarget();
            }
        } else {
            GameActivity.physicsWorld.rayCast(
                    this,
                    rayStart,
                    rayEnd
            );
            hitRayTarget();
        }
    }

    /**
     * Deals the weapon type's range value as damage, four times that while the quad bonus is on.
     * It then clears rayTarget, so a later ray that hits nothing deals no damage.
     */
    private void hitRayTarget() {
        if (rayTarget != null) {
            rayTarget.takeDamage(activeWeapon.type.range * (GameActivity.bonusManager.isQuadActive() ? 4 : 1));
            rayTarget = null;
        }
    }

    /**
     * Picks the weapon's eight-frame block in the sprite sheet; for example, a SHOTGUN uses 32 to
     * 39. Among RIFLEs only the AK47 has its own block, and a kind not listed here leaves the
     * frames as they are.
     */
    private void animateForWeapon(com.fennodor.awakenedhorror.model.Weapon w) {
        switch (w.weaponType) {
            case GUN:
                animateGun();
                break;
            case MACHINEGUN:
                animateMachineGun();
                break;
            case SHOTGUN:
                animateShotgun();
                break;
            case RIFLE:
                if (w.id == com.fennodor.awakenedhorror.model.Weapon.AK47.id)
                    animateAk47();
                else
                    animateRifle();
                break;
        }
    }

    /**
     * Heals 5 per whole second while regenerating is set. The leftover is dropped:
     * 0.4 s ticks reach 1.2 and restart at 0.
     */
    private void updateRegeneration(float pSecondsElapsed) {
        regenerationTimer += pSecondsElapsed;
        if (regenerationTimer >= 1f) {
            heal(5f);
            regenerationTimer = 0f;
        }
    }

    /**
     * Updates only the HUD name and ammo text; refreshWeapon does the same and also swaps the
     * animation frames.
     */
    private void refreshWeaponView() {
        GameActivity.hud.weaponInfo.setWeapon(activeWeapon.type, GameActivity.instance.getVertexBufferObjectManager());
        GameActivity.hud.weaponInfo.setAmmoText(activeWeapon.getAmmoText());
    }

    private void createHealthBar() {
        // Attached as a child so it moves with the player. Its center sits 20% of the player's
        // height off the sprite center, and onAlive feeds it health on each tick.
        healthBar = new HealthBar(getWidth() / 2f, getHeight() / 2f + getHeight() * 0.2f, 20f, 2f, GameActivity.instance.getVertexBufferObjectManager());
        healthBar.setFillColor(1f, 0f, 0f, 1f)
                .setBorderColor(0f, 0f, 0f, 1f)
                .setBackgroundColor(0f, 0f, 0f, 0.2f);
        attachChild(healthBar);
    }

    private void refreshWeapon() {
        GameActivity.hud.weaponInfo.setWeapon(activeWeapon.type, GameActivity.instance.getVertexBufferObjectManager());
        GameActivity.hud.weaponInfo.setAmmoText(activeWeapon.getAmmoText());
        animateForWeapon(activeWeapon.type);
    }

    private void animateGun() {
        setAnimationFrames(0, 7);
    }

    private void animateMachineGun() {
        setAnimationFrames(8, 15);
    }

    private void animateAk47() {
        setAnimationFrames(16, 23);
    }

    private void animateRifle() {
        setAnimationFrames(24, 31);
    }

    private void animateShotgun() {
        setAnimationFrames(32, 39);
    }

    private void playShotAnimation() {
        // Plays frames[1] to frames[3] and then back to frames[0], once, each shown for
        // fireDelayOffset ms. It uses the frames of the current weapon's block.
        sprite.animate(
                new long[]{
                        activeWeapon.type.fireDelayOffset, activeWeapon.type.fireDelayOffset,
                        activeWeapon.type.fireDelayOffset, activeWeapon.type.fireDelayOffset
                },
                new int[]{frames[1], frames[2], frames[3], frames[0]},
                false,
                new RangerFireListener(this)
        );
    }

    @Override
    protected void onInit() {
        // Creates the health bar, tags the physics body with a BODY_TYPE_PLAYER ItemEffect, and
        // picks the frames for the starting weapon.
        createHealthBar();
        setBodyData(new ItemEffect(BodyType.BODY_TYPE_PLAYER, this));
        animateForWeapon(activeWeapon.type);
    }

    @Override
    protected void onAlive(float pSecondsElapsed) {
        // Nothing runs unless the player is ACTIVE, so a player who is not active neither moves
        // nor fires.
        if (state == EntityState.ACTIVE) {
            if (regenerating) {
                updateRegeneration(pSecondsElapsed);
            }

            if (healthBar != null)
                healthBar.setValue(health, maxHealth);

            // Movement reads aimVector, while updateAim reads moveVector.
            applyMovement(ControlFactory.aimVector.x, ControlFactory.aimVector.y);
            updateAim(pSecondsElapsed);
        }
    }

    @Override
    public void onReset(float translateX, float translateY) {
        super.onReset(translateX, translateY);
        // After super.onReset the player goes back to the primary weapon with both slots full.
        // Clearing busy also drops any reload the reset cut short.
        activeWeapon = primaryWeapon;
        animateForWeapon(activeWeapon.type);
        primaryWeapon.refill();
        if (secondaryWeapon != null)
            secondaryWeapon.refill();
        refreshWeaponView();
        regenerating = false;
        busy = false;
        fireTimer = 0f;
    }

    public void addWeapon(com.fennodor.awakenedhorror.model.Weapon w) {
        // A GUN replaces the primary slot and any other kind replaces the secondary. The new
        // Weapon starts full and becomes active at once, and refreshWeapon updates the HUD and
        // frames.
        if (w.weaponType == WeaponType.GUN) {
            primaryWeapon = null;
            primaryWeapon = new Weapon(w, soundPool, true);
            activeWeapon = primaryWeapon;
        } else {
            secondaryWeapon = null;
            secondaryWeapon = new Weapon(w, soundPool, false);
            activeWeapon = secondaryWeapon;
        }
        refreshWeapon();
    }

    @Override
    protected void onTrigger() {
        // Any trigger asks for a reload, under reload's own busy and full-magazine checks.
        reload();
    }

    @Override
    public void takeDamage(float damage) {
        // With the immortal bonus the damage is ignored. With the vampire bonus it becomes healing
        // of a quarter of the hit, so a 20 hit heals 5, capped at maxHealth.
        if (!GameActivity.bonusManager.isImmortalActive()) {
            if (GameActivity.bonusManager.isVampireActive()) {
                heal(damage / 4f);
            } else {
                super.takeDamage(damage);
            }
        }
    }

    public void applyMovement(float dx, float dy) {
        // Zero input stops the body at once. Otherwise the speed bonus multiplies speed by
        // SPEED_MULTIPLIER before the input is turned into a velocity.
        if (dx == 0 && dy == 0) {
            super.setVelocity(dx, dy, 0);
        } else {
            float moveSpeed = speed * (GameActivity.bonusManager.isSpeedActive() ? SPEED_MULTIPLIER : 1f);
            velocityBuffer = App.getPlayerVelocity(dx, dy, moveSpeed);
            super.setVelocity(velocityBuffer[1], velocityBuffer[2], velocityBuffer[0]);
        }
    }

    public void setRegenerating(boolean regenerating) {
        this.regenerating = regenerating;
        // Restarting the timer means the first heal comes a full second after regeneration is
        // switched on.
        regenerationTimer = 0f;
    }

    @Override
    protected void onDie() {
        // Loads frames 40 to 47 into frames and plays them with frameDurations before the player
        // is deactivated.
        fillFrames(40, 47, frames);
        showFrame(40);
        sprite.animate(frameDurations);
        deactivate(false);
    }

    public void heal(float healValue) {
        // Clamped at maxHealth; for example, health 90 with maxHealth 100 and a heal of 25 gives
        // 100.
        health = Math.min(health + healValue, maxHealth);
    }

    public void updateAim(float delta) {
        // Runs only while moveVector is non-zero. It then fires on the cooldown if the magazine
        // has rounds, reloads if the magazine is empty, and turns the sprite toward moveVector.
        if (ControlFactory.moveVector.x != 0 || ControlFactory.moveVector.y != 0) {
            if (!busy) {
                if (activeWeapon.hasMagazineAmmo()) {
                    updateFireCooldown(delta);
                } else {
                    reload();
                }
            }
            // y is negated before atan2; for example, a moveVector of (0, 1) gives -90 degrees.
            sprite.setRotation(MathUtils.radToDeg((float) Math.atan2(-ControlFactory.moveVector.y, ControlFactory.moveVector.x)));
        }
    }

    public void updateFireCooldown(float pSecondsElapsed) {
        // Fires at most one shot per call. With fireDelay 0.2 and 0.15 s ticks the timer goes to
        // 0.15, then 0.30, which fires and keeps 0.10, then 0.25, which fires and keeps 0.05.
        fireTimer += pSecondsElapsed;
        if (fireTimer >= activeWeapon.type.fireDelay) {
            fireTimer -= activeWeapon.type.fireDelay;
            // While the loop bonus is on no round is spent, except by a RANGER.
            if (!GameActivity.bonusManager.isLoopActive() || activeWeapon.type.id == com.fennodor.awakenedhorror.model.Weapon.RANGER.id) {
                activeWeapon.consumeAmmo();
                GameActivity.hud.weaponInfo.setAmmoText(activeWeapon.getAmmoText());
            }
            castShot();
        }
    }

    public void refillAmmo() {
        // Ignored while busy. Otherwise both slots get a full magazine and reserve; the HUD ammo
        // text is not updated here.
        if (!busy) {
            if (secondaryWeapon != null) {
                secondaryWeapon.refill();
            }
            primaryWeapon.refill();
        }
    }

    public void switchWeapon() {
        // While busy, only a warning toast is posted to the UI thread. From a GUN the player moves
        // to a secondary weapon if there is a defined one; from any other kind the player returns
        // to the primary. refreshWeapon runs even when nothing changed.
        if (busy) {
            GameActivity.instance.runOnUiThread(new ReloadWarningRunnable(this));
        } else {
            if (activeWeapon.type.weaponType == WeaponType.GUN) {
                if (secondaryWeapon != null && secondaryWeapon.type.id != com.fennodor.awakenedhorror.model.Weapon.UNDEFINED.id) {
                    activeWeapon = secondaryWeapon;
                }
            } else {
                activeWeapon = primaryWeapon;
            }
            refreshWeapon();
        }
    }

    public Player2 self() {
        return this;
    }

    public void addArmor() {
        // Adds 25 armor, capped at maxArmor.
        armor = Math.min(maxArmor, armor + 25f);
    }

    public void heal() {
        // A fixed 25-point heal, capped the same way as heal(float).
        health = Math.min(health + 25f, maxHealth);
    }

    public boolean isRegenerating() {
        return regenerating;
    }

    @Override
    public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
        try {
            // Bodies without an ItemEffect, or whose item is not a Zombie, throw here and fall
            // through to return -1, so the ray passes them.
            ItemEffect effect = (ItemEffect) fixture.getBody().getUserData();
            Zombie e = (Zombie) effect.item;
            if (e.state == EntityState.ACTIVE) {
                // Fixtures come in no set order. Clipping the ray here leaves only nearer zombies
                // to report, so the last one kept is the nearest.
                rayTarget = e;
                return fraction;
            }
        } catch (Exception e) {
        }
        // -1 skips the fixture and keeps the ray's current length, so inactive zombies are
        // passed too.
        return -1;
    }

}
