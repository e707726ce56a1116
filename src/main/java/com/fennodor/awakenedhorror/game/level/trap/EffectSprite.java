/*
 * Animated sprite with a circular kinematic Box2D body, used as the base for area effects. The
 * constructor starts the animation, attaches the sprite to the effects layer and queues run() on
 * the physics world. run() builds the body and binds it to the sprite with a PhysicsConnector.
 * destroyEffect() tears both down again.
 */
package com.fennodor.awakenedhorror.game.level.trap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.level.effect.EffectType;
import com.fennodor.awakenedhorror.game.level.effect.TypedEffect;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EffectSprite extends AnimatedSprite implements GameComponent,Runnable {
	Body body;
	protected EffectType type;
	int radius;
	FixtureDef fixture;

	public EffectSprite(float x, float y, int size, int radius, long duration, ITiledTextureRegion region, final FixtureDef fixture,VertexBufferObjectManager manager) {
		super(x, y, size, size, region, manager);
		this.fixture = fixture;
		this.radius = radius;
		startAnimation(duration);
	}

	private void startAnimation(long duration) {
		// the body is created later on the physics thread, see run()
		GameActivity.physicsWorld.postRunnable(this);
		setCullingEnabled(true);
		animate(duration);
		GameActivity.scene.layerEffects.attachChild(this);
	}

	/**
	 * Expects run() to have executed already, since body is destroyed directly.
	 */
	public void destroyEffect() {
		GameActivity.physicsWorld.unregisterPhysicsConnector(GameActivity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this));
		GameActivity.physicsWorld.destroyBody(body);
		this.detachSelf();
		dispose();
	}
	@Override
	public void run() {
		body = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, getX(), getY(), radius, 0, BodyDef.BodyType.KinematicBody, fixture);
		body.setUserData(new TypedEffect(type));
		GameActivity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body));
	}
	
	@Override
	public void setRotation(float rotation){
		if(body!=null){
			body.setFixedRotation(true);
			body.setAngularVelocity(rotation);
		}
	}
}
