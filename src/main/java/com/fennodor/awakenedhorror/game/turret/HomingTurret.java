/*
 * Timed turret that keeps one zombie handed to addTarget, turns its animated main sprite toward it
 * and deals the turret type's damage at the type's attack interval. Its sensor circle is four
 * times its width and carries a TurretSensor wrapping this turret as user data. Each frame, a
 * missing or non-ACTIVE target is dropped. Otherwise the sprite is aimed and a cooldown builds
 * toward a shot. A shot plays a four-frame firing animation, which TileResetListener returns to
 * frame 0.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.game.EntityState;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.entity.Zombie;
import com.fennodor.awakenedhorror.game.level.effect.TurretSensor;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class HomingTurret extends BaseTurret {

	private Body sensorBody;
	private Zombie target;
	private float cooldown;
	/**
	 * While true, addTarget ignores new zombies, so only the first one offered is kept until
	 * clearTarget.
	 */
	private boolean hasTarget;

	public HomingTurret(float pX, float pY, float pWidth, TurretType type, ITiledTextureRegion tiledTextureRegion) {
		super(pX, pY, pWidth, type, tiledTextureRegion);
		sensorBody = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, 0, 0, 4*pWidth, BodyType.DynamicBody, TURRET_SENSOR_FIXTURE);
		sensorBody.setUserData(new TurretSensor(this));
		// Must follow the sensor creation, because this class's deactivate calls
		// sensorBody.setActive.
		deactivate();
	}

	@Override
	protected Sprite createSprite(float pWidth, ITextureRegion pRegion) {
		return createAnimatedSprite(pWidth, pRegion);
	}

	@Override
	public void deactivate() {
		super.deactivate();
		clearTarget();
		sensorBody.setActive(false);
	}


	@Override
	public void activate(float pX, float pY) {
		super.activate(pX, pY);
		sensorBody.setActive(true);
	}
	
	public void addTarget(Zombie zombie) {
		if (!hasTarget) {
			this.target = zombie;
			hasTarget = true;
		}	

	}
	
	protected AnimatedSprite createAnimatedSprite(float pWidth, ITextureRegion pRegion) {
		// The cast holds because the constructor only accepts a tiled region.
		return new AnimatedSprite(getWidth()/2, getHeight()/2, pWidth, pWidth, (ITiledTextureRegion) pRegion, GameActivity.instance.getVertexBufferObjectManager());
	}


	@Override
	public void dispose() {
		super.dispose();
		GameActivity.physicsWorld.destroyBody(sensorBody);
	}

	@Override
	protected void moveTo(float pX, float pY) {
		super.moveTo(pX, pY);
		sensorBody.setTransform(pX, pY, 0);
	}

	@Override
	protected float getLifetime() {
		return 30;
	}
	
	public void clearTarget() {
		if (hasTarget) {
			target = null;
			hasTarget = false;
			// Re-activate the sensor so overlapping targets are reported again
			sensorBody.setActive(false);
			sensorBody.setActive(true);
			((AnimatedSprite) mainSprite).setCurrentTileIndex(0);
		}
	}
	
	@Override
	
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Dropping the target here is cheap on idle frames, since clearTarget does nothing when no
		// target is held.
		if (target == null || target.getPosition() == null || target.state != EntityState.ACTIVE) {
			clearTarget();
		} else {
			Vector2 targetPos = Vector2Pool.obtain(target.getPosition());
			Vector2 turretPos = Vector2Pool.obtain(body.getPosition());
			// The y difference is negated before atan2: a target 10 above the turret (dx 0, dy 10)
			// gives atan2(-10, 0) = -PI/2, which rotateSprite turns into -90 degrees.
			rotateSprite((float) Math.atan2(-(targetPos.y-turretPos.y), targetPos.x-turretPos.x));
			Vector2Pool.recycle(targetPos);
			Vector2Pool.recycle(turretPos);
			
			// The remainder carries over: with attackSpeed 0.5, a total of 0.52 fires once and
			// leaves 0.02 toward the next shot.
			cooldown += pSecondsElapsed;
			if (cooldown >= type.attackSpeed) {
				((AnimatedSprite) mainSprite).animate(new long[]{25, 25, 25, 25}, 0, 3, false, new TileResetListener(this));
				
				GameActivity.soundManager.onTurretFired();
				target.takeDamage(type.damage);
				cooldown -= type.attackSpeed;
			}
		}
	}
}
