/*
 * Timed turret that surrounds its base with a translucent animated aura and a circular physics
 * sensor carrying the given effect. activate turns on the sensor and the aura animation and starts
 * the aura sound. deactivate turns them off and stops the sound. The constructor ends by
 * deactivating, so a new instance stays hidden with both bodies inactive until activate places it.
 * Each frame the base class lifetime check runs first, then the main sprite's angle advances by
 * 0.1.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.level.effect.TypedEffect;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AuraTurret extends BaseTurret {

	private AnimatedSprite aura;
	private Body sensorBody;
	/**
	 * Accumulated value handed to rotateSprite each frame, which converts it from radians to
	 * degrees.
	 */
	float angle = 0;

	public AuraTurret(float pX, float pY, float pWidth, TurretType pType, TypedEffect effect, ITextureRegion baseRegion, ITiledTextureRegion auraRegion) {
		super(pX, pY, pWidth, pType, baseRegion);
		createAura(auraRegion);
		sortChildren();
		// The sensor's radius equals pWidth and it is created at the origin; moveTo later moves it
		// to the activation point with the turret body.
		sensorBody = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, 0, 0, pWidth, BodyType.DynamicBody, TURRET_SENSOR_FIXTURE);
		sensorBody.setUserData(effect);
		// Must come last, because this class's deactivate touches sensorBody and aura, which only
		// exist from this point on.
		deactivate();
	}

	private void createAura(ITiledTextureRegion auraRegion) {
		// Centred in the turret's local space and three times its width, e.g. width 100 gives a
		// 300 by 300 aura centred at (50, 50).
		aura = new AnimatedSprite(getWidth()/2, getWidth()/2, getWidth()*3, getWidth()*3, auraRegion, GameActivity.instance.getVertexBufferObjectManager());
		aura.setAlpha(0.4f);
		// Z index 0 puts the aura under the base sprite (5) and main sprite (10) once sortChildren
		// runs in the constructor.
		aura.setZIndex(0);
		attachChild(aura);
	}

	@Override
	protected Sprite createSprite(float pWidth, ITextureRegion pRegion) {
		return new Sprite(getWidth()/2, getHeight()/2, pWidth, pWidth, pRegion, GameActivity.instance.getVertexBufferObjectManager());
	}

	@Override
	public void deactivate() {
		super.deactivate();
		sensorBody.setActive(false);
		aura.stopAnimation();
		aura.setVisible(false);
		
		GameActivity.soundManager.onAuraStopped();
	}

	@Override
	public void activate(float pX, float pY) {
		super.activate(pX, pY);
		sensorBody.setActive(true);
		aura.setVisible(true);
		// Plays the aura frames at 100 ms each.
		aura.animate(100);
		
		GameActivity.soundManager.onAuraStarted();
	}

	@Override
	public void dispose() {
		super.dispose();
		GameActivity.physicsWorld.destroyBody(sensorBody);
		aura.detachSelf();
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

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		angle += 0.1f;
		// Wraps after passing 360, e.g. 360.05 becomes 0.05.
		angle -= (angle > 360 ? 360 : 0);
		rotateSprite(angle);
	}
}
