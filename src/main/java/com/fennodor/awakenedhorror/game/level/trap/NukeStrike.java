/*
 * A single reusable explosion: one 128-pixel animated sprite and one inactive circular body tagged
 * NUKE, created once and stored in instance. explode() shows the sprite at a point and plays its
 * animation once, at 50 ms per frame. NukeAnimationListener then switches the body on and off
 * through posted runnables and hides the sprite when the animation ends.
 */
package com.fennodor.awakenedhorror.game.level.trap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.level.effect.EffectType;
import com.fennodor.awakenedhorror.game.level.effect.TypedEffect;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class NukeStrike implements GameComponent {

	public static NukeStrike instance;
	private AnimatedSprite sprite = new AnimatedSprite(0, 0, 128, 128, GameActivity.resources.explosionAnim, GameActivity.instance.getVertexBufferObjectManager());
	Body body;

	public NukeStrike() {
		sprite.setCullingEnabled(true);
		GameActivity.scene.layerProps.attachChild(sprite);

		// The radius is 16 × 3.2 = 51.2 pixels; the body stays inactive until ShowNukeBody moves
		// and enables it.
		body = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, 0, 0, 16f * 3.2f, 0, BodyDef.BodyType.DynamicBody, TURRET_SENSOR_FIXTURE);
		body.setUserData(new TypedEffect(EffectType.NUKE));
		body.setActive(false);
		hideSprite();
		instance = this;
	}

	final void hideSprite() {
		sprite.setIgnoreUpdate(true);
		sprite.setVisible(false);
	}

	private void showAt(float x, float y) {
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(x, y);
	}

	/**
	 * After this, body is null, so the runnables posted by any later explode() would fail.
	 */
	public void destroy() {
		sprite.detachSelf();
		GameActivity.physicsWorld.destroyBody(body);
		body = null;
	}

	public void explode(float x, float y) {
		showAt(x, y);
		sprite.animate(50, false, new NukeAnimationListener(this, x, y));
	}

}
