/*
 * Timed shield turret. Besides the base turret parts it attaches a shield sprite three times its
 * width and a kinematic circle body carrying a TURRET_SHIELD typed effect. activate and deactivate
 * switch the shield body, visibility and animation together with the base parts. moveTo carries
 * the shield body along with the main body. Each frame it advances its main sprite's angle by 0.1,
 * and it deactivates 30 seconds after activation.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.level.effect.EffectType;
import com.fennodor.awakenedhorror.game.level.effect.TypedEffect;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Like AuraTurret, but its body is kinematic with SHIELD_FIXTURE, the animated sprite stays
 * opaque, and soundManager is not notified.
 */
public class ShieldTurret extends BaseTurret {

	private AnimatedSprite shieldSprite;
	private Body shieldBody;
	/**
	 * Accumulated value handed to rotateSprite, which treats it as radians.
	 */
	float angle = 0;

	public ShieldTurret(float pX, float pY, float pWidth) {
		super(pX, pY, pWidth, TurretType.SHIELD, GameActivity.resources.turret2PartThree);
		createAnimatedSprite(GameActivity.resources.shieldAnim);
		// Applies the z order, putting the shield (0) under the base sprite (5) and main sprite
		// (10).
		sortChildren();
		// The radius equals pWidth and the body is created at the origin; moveTo later places it
		// at the activation point.
		shieldBody = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, 0, 0, pWidth, BodyType.KinematicBody, SHIELD_FIXTURE);
		shieldBody.setUserData(new TypedEffect(EffectType.TURRET_SHIELD));
		// shieldBody must be assigned before this call, because the deactivate override touches it.
		deactivate();
	}

	private void createAnimatedSprite(ITiledTextureRegion shieldRegion) {
		// Centred in local space at three times the width, e.g. width 100 gives 300 by 300 at (50,
		// 50).
		shieldSprite = new AnimatedSprite(getWidth()/2, getWidth()/2, getWidth()*3, getWidth()*3, shieldRegion, GameActivity.instance.getVertexBufferObjectManager());
		shieldSprite.setZIndex(0);
		attachChild(shieldSprite);
	}

	@Override
	protected Sprite createSprite(float pWidth, ITextureRegion pRegion) {
		return new Sprite(getWidth()/2, getHeight()/2, pWidth, pWidth, pRegion, GameActivity.instance.getVertexBufferObjectManager());
	}

	@Override
	public void deactivate() {
		super.deactivate();
		shieldBody.setActive(false);
		shieldSprite.stopAnimation();
		shieldSprite.setVisible(false);
	}

	@Override
	public void activate(float pX, float pY) {
		super.activate(pX, pY);
		shieldBody.setActive(true);
		shieldSprite.setVisible(true);
		// Loops the shield frames at 100 ms each.
		shieldSprite.animate(100);
	}

	@Override
	public void dispose() {
		super.dispose();
		GameActivity.physicsWorld.destroyBody(shieldBody);
		// The base dispose runs first, so the main body and connector are gone before the shield
		// body is destroyed.
		shieldSprite.detachSelf();

	}

	@Override
	protected void moveTo(float pX, float pY) {
		super.moveTo(pX, pY);
		shieldBody.setTransform(pX, pY, 0);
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
