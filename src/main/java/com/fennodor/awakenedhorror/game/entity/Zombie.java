/*
 * Runs one zombie each frame. The turret effects (biohazard, radioactive, laser) tick their damage
 * timers first, even while stunned or frozen. Otherwise the zombie hurts the player while
 * attacking, growls now and then, and steers toward a scary-turret target or the player. Setters
 * turn effects on and Otto bus events turn them off. On death the zombie leaves a corpse, posts a
 * ZombieSpawn with its score and hands itself to its ZombieRecycler, so onReset must clear state
 * left from an earlier life.
 */
package com.fennodor.awakenedhorror.game.entity;

import com.squareup.otto.Subscribe;
import com.badlogic.gdx.math.Vector2;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.BodyType;
import com.fennodor.awakenedhorror.game.EntityState;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.level.effect.ItemEffect;
import com.fennodor.awakenedhorror.game.model.Bullet;
import com.fennodor.awakenedhorror.game.model.Movement;
import com.fennodor.awakenedhorror.game.model.Pickup;
import com.fennodor.awakenedhorror.game.model.Tile;
import com.fennodor.awakenedhorror.game.model.Trigger;
import com.fennodor.awakenedhorror.game.model.Wave;
import com.fennodor.awakenedhorror.game.model.ZombieSpawn;
import com.fennodor.awakenedhorror.game.sound.SoundManager;
import com.fennodor.awakenedhorror.model.TurretType;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.math.MathUtils;

public class Zombie extends AnimatedEntity {

    private ZombieRecycler deathListener;
    /**
     * Picked once when the zombie is built, so a pooled zombie keeps the same interval across
     * lives.
     */
    final float growlInterval = MathUtils.random(6, 15);
    public boolean biohazardActive = false;
    public boolean radioactiveActive = false;
    /**
     * Counts from zero, unlike the turret timers, so biohazard first hurts one full second after
     * it starts.
     */
    float biohazardTimer;
    /**
     * Starts at attackSpeed, so the first tick of the effect already deals damage; setRadioactive
     * rearms it the same way.
     */
    float radioTimer = TurretType.RADIOACTIVE.attackSpeed;
    public boolean stunned = false;
    public boolean laserActive = false;
    /**
     * Primed the same way as radioTimer.
     */
    float laserTimer = TurretType.LASER.attackSpeed;
    public boolean attacking = false;
    float damageTimer = 0f;
    float growlTimer = 0f;
    /**
     * When true, onAlive steers toward targetPos instead of the player.
     */
    boolean hasTarget = false;

    public ZombieType data;
    Vector2 targetPos = new Vector2();

    public Zombie(ZombieType ztype) {
        super(
                ztype.speed,
                ztype.frameTime,
                ztype.size,
                ztype.radius,
                ztype.health,
                ztype.damage,
                ztype.armor
        );
        this.data = ztype;
        setupSprite(
                getWidth() / 2f,
                getHeight() / 2f,
                ZombieType.getTexture(ztype),
                ZombieType.getIconTexture(ztype),
                ZOMBIE_FIXTURE,
                false
        );
    }

    /**
     * Only plays a random zombie sound every growlInterval seconds; no damage is dealt here.
     */
    private void updateGrowl(float pSecondsElapsed) {
        growlTimer += pSecondsElapsed;
        if (growlTimer >= growlInterval) {
            growlTimer = 0f;
            SoundManager.zombieSounds.playRandom();
        }
    }

    private void updateDamage(float pSecondsElapsed) {
        // The player is hit once per second only while this zombie is attacking.
        if (attacking) {
            damageTimer += pSecondsElapsed;
            // Counting from zero, the first bite lands one second after attacking begins; 0.4 s
            // ticks reach 1.2 and then restart at 0.
            if (damageTimer >= 1f) {
                attackPlayer();
                damageTimer = 0f;
            }
        }
    }

    private void updateLaser(float pSecondsElapsed) {
        if (laserActive) {
            laserTimer += pSecondsElapsed;
            // Uses the laser turret's own attackSpeed and damage. With the timer primed, damage
            // falls on the first tick and then every attackSpeed seconds.
            if (laserTimer >= TurretType.LASER.attackSpeed) {
                takeDamage(TurretType.LASER.damage);
                laserTimer = 0f;
            }
        }
    }

    private void updateRadiation(float pSecondsElapsed) {
        if (radioactiveActive) {
            radioTimer += pSecondsElapsed;
            if (radioTimer >= TurretType.RADIOACTIVE.attackSpeed) {
                takeDamage(TurretType.RADIOACTIVE.damage);
                radioTimer = 0f;
            }
        }
    }

    private void updateBiohazard(float pSecondsElapsed) {
        if (biohazardActive) {
            biohazardTimer += pSecondsElapsed;
            if (biohazardTimer >= 1f) {
                // A flat 10 damage per second.
                takeDamage(10f);
                biohazardTimer = 0f;
            }
        }
    }

    private void attackPlayer() {
        // Plays the current frames once, without looping, then damages the player only if it
        // exists and is ACTIVE.
        sprite.animate(frameDurations, frames, false);
        if (GameActivity.player != null && GameActivity.player.state == EntityState.ACTIVE)
            GameActivity.player.takeDamage(damage);
    }

    private void stopMoving() {
        body.setLinearVelocity(0f, 0f);
        sprite.stopAnimation();
        pauseAnimation();
    }

    public Zombie setDeathListener(ZombieRecycler deathListener) {
        this.deathListener = deathListener;
        return this;
    }

    @Override
    protected void onInit() {
        setBodyData(new ItemEffect(BodyType.BODY_TYPE_ZOMBIE, this));
        playWalkAnimation();
    }

    @Override
    protected void onAlive(float pSecondsElapsed) {
        updateBiohazard(pSecondsElapsed);
        updateRadiation(pSecondsElapsed);
        updateLaser(pSecondsElapsed);
        // Stun or the freeze bonus stops all of the rest: no bites, no growls and no movement.
        if (!stunned && !GameActivity.bonusManager.isFreezeActive()) {
            updateDamage(pSecondsElapsed);
            updateGrowl(pSecondsElapsed);
            // Borrowed from Vector2Pool and recycled after moveToward on every path.
            Vector2 heroPos = Vector2Pool.obtain();
            if (hasTarget) {
                heroPos.set(targetPos.x, targetPos.y);
            } else {
                try {
                    if (GameActivity.player != null && GameActivity.player.state == EntityState.ACTIVE) {
                        heroPos.set(GameActivity.player.getPosition());
                    }
                } catch (Exception ex) {
                    // If reading the player throws, the target falls back to the origin.
                    heroPos.set(0f, 0f);
                }
            }
            moveToward(heroPos.x, heroPos.y);
            Vector2Pool.recycle(heroPos);
        } else {
            stopMoving();
        }
    }

    @Override
    public void onReset(float translateX, float translateY) {
        // Cleared before super.onReset registers this zombie, so only a scary turret still out
        // (its producer) gives it a target again.
        hasTarget = false;
        super.onReset(translateX, translateY);
        // Effect timers are not reset here; setRadioactive and setLaserActive rearm theirs.
        biohazardActive = false;
        radioactiveActive = false;
        stunned = false;
        laserActive = false;
        attacking = false;
        damageTimer = 0f;
        growlTimer = 0f;
    }

    @Override
    protected void onTrigger() {

    }

    @Override
    public void takeDamage(float damage) {
        // Every hit, from the player or a turret tick, also spawns a blood splatter at the
        // zombie's location, and the borrowed vector goes back to the pool.
        super.takeDamage(damage);
        Vector2 pos = Vector2Pool.obtain(getLocation());
        GameActivity.splatterPool.spawnAt(pos.x, pos.y);
        Vector2Pool.recycle(pos);
    }

    public void moveToward(float targetX, float targetY) {
        Vector2 zpos = Vector2Pool.obtain(getPosition());
        float[] velocity = App.getZombieVelocity(targetX, targetY, zpos.x, zpos.y, 0.1f, speed);
        Vector2Pool.recycle(zpos);
        // velocity[0] serves as the sprite rotation and the third setVelocity argument, and
        // velocity[1] and velocity[2] as the speed. Both of those at zero means stop.
        if (velocity[1] == 0 && velocity[2] == 0) {
            sprite.stopAnimation();
            super.setVelocity(0, 0, 0);
        } else {
            // The walk animation is not restarted while attacking or while one is already running.
            if (!sprite.isAnimationRunning() && !this.attacking)
                sprite.animate(frameDurations, frames, true);
            sprite.setRotation(velocity[0]);
            super.setVelocity(velocity[1], velocity[2], velocity[0]);
        }
    }

    @Override
    protected void onDie() {
        // The zombie is deactivated before the corpse and event, and goes to the recycler last, so
        // the pool receives it only after its death is fully handled.
        deactivate(false);
        GameActivity.corpsePools.spawn(getX(), getY(), data);
        Vector2 zpos = Vector2Pool.obtain(getPosition());
        App.bus.post(new ZombieSpawn(this, zpos.x, zpos.y, data.score));
        Vector2Pool.recycle(zpos);
        if (deathListener != null) deathListener.recycle(this);
    }

    public void setLaserActive(boolean laserActive) {
        this.laserActive = laserActive;
        // Turning the laser on primes the timer so damage starts on the next tick; turning it off
        // leaves the timer as it is.
        if (laserActive)
            this.laserTimer = TurretType.LASER.attackSpeed;
    }

    public void setRadioactive(boolean radioactive) {
        radioactiveActive = radioactive;
        if (radioactive)
            radioTimer = TurretType.RADIOACTIVE.attackSpeed;
    }

    public void setStunned(boolean stunned) {
        this.stunned = stunned;
    }

    public void setAttacking(boolean attacking) {
        this.attacking = attacking;
        // Attacking uses frames 8 to 15, walking uses 0 to 7.
        if (attacking)
            playAttackAnimation();
        else
            playWalkAnimation();
    }

    protected void playWalkAnimation() {
        setAnimationFrames(0, 7);
    }

    protected void playAttackAnimation() {
        setAnimationFrames(8, 15);
    }

    public boolean isAttacking() {
        return attacking;
    }

    public boolean isLaserActive() {
        return laserActive;
    }

    public boolean isRadioactive() {
        return radioactiveActive;
    }

    public boolean isBiohazard() {
        return biohazardActive;
    }

    public boolean isStunned() {
        return stunned;
    }

    @Subscribe
    public void scaryTurretEnabledEvent(Movement movement) {
        // Every Movement event overwrites targetPos, even an inactive one.
        targetPos.set(movement.x, movement.y);
        // The target is followed only while movement.active is true.
        hasTarget = movement.active;
    }

    @Subscribe
    public void stopBiohazardEvent(Wave wave) {
        // Any Wave event ends biohazard and clears its timer, so the next biohazard counts from
        // zero.
        biohazardActive = false;
        biohazardTimer = 0f;
    }

    @Subscribe
    public void stopBiohazardTurretEvent(Bullet bullet) {
        // Any Bullet event ends the radioactive effect.
        setRadioactive(false);
    }

    @Subscribe
    public void stopFreezeTurretEvent(Trigger trigger) {
        // Any Trigger event ends the stun.
        setStunned(false);
    }

    @Subscribe
    public void stopLaserTurretEvent(Pickup pickup) {
        // Any Pickup event ends the laser effect.
        setLaserActive(false);
    }

    @Subscribe
    public void zombieHitEvent(Tile hit) {
        // Each Tile event deals a quarter of maxHealth through takeDamage; for example, 50 when
        // maxHealth is 200.
        takeDamage(maxHealth / 4f);
    }

}
