/*
 * Base of the turrets here: a transparent square entity holding a fixed base sprite and a
 * subclass-built main sprite, moved by a kinematic circle body through a physics connector. It is
 * attached to the scene's entity layer at construction. activate and deactivate switch updates,
 * visibility and the body. activate also moves the body and restarts the lifetime clock.
 * onManagedUpdate adds up the seconds since activation and calls deactivate once getLifetime is
 * reached. dispose then removes the connector, the sprites, the entity and the body, in that
 * order.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.fennodor.awakenedhorror.model.TurretType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;

public abstract class BaseTurret extends Rectangle implements GameComponent {
	/**
	 * Seconds since the last activate; activate sets it back to zero.
	 */
	private float elapsed = 0;
	protected Body body;
	protected Sprite mainSprite;
	Sprite baseSprite;
	protected TurretType type;
	
	public BaseTurret(float pX, float pY, float pWidth, TurretType type, ITextureRegion pRegion) {
		super(pX, pY, pWidth, pWidth, GameActivity.instance.getVertexBufferObjectManager());
		this.type = type;
		// Fully transparent, so only the child sprites are seen.
		setColor(Color.TRANSPARENT);
		// Attached at construction, so an inactive turret stays in the scene and is only hidden
		// until dispose detaches it.
		GameActivity.scene.entityLayer.attachChild(this);
		// createSprite is a subclass override called during this constructor, so it runs before
		// the subclass constructor body and can rely only on its arguments and this entity's size,
		// not on subclass fields.
		initSprites(pX, pY, pWidth, pRegion);
	}

	private void initSprites(float pX, float pY, float pWidth, ITextureRegion pRegion) {
		baseSprite = new Sprite(getWidth()/2, getHeight()/2, pWidth, pWidth, GameActivity.resources.turret2PartOne, GameActivity.instance.getVertexBufferObjectManager());
		baseSprite.setCullingEnabled(true);
		baseSprite.setZIndex(5);
		attachChild(baseSprite);
		mainSprite = createSprite(pWidth, pRegion);
		mainSprite.setCullingEnabled(true);
		mainSprite.setZIndex(10);
		attachChild(mainSprite);		
		// The collision radius is a fixed 26, whatever pWidth is.
		body = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, pX, pY, 26, BodyType.KinematicBody, TURRET_FIXTURE);
		 // The two true flags make the connector copy both the body's position and its rotation
		 // onto this entity.
		 GameActivity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));		 
	}

	protected abstract Sprite createSprite(float pWidth,
			ITextureRegion pRegion);

	public void deactivate() {
		setIgnoreUpdate(true);
		setVisible(false);
		body.setActive(false);
	}
	
	protected void rotateSprite(float radian) {		
		// AndEngine rotation is in degrees, so the radian argument is converted, e.g. PI/2 becomes
		// 90.
		mainSprite.setRotation(MathUtils.radToDeg(radian));
	}
	
	public void activate(float pX, float pY) {
		setIgnoreUpdate(false);
		setVisible(true);
		body.setActive(true);
		// moveTo is overridden by subclasses to move their sensor bodies with the main body, so a
		// single call places every part.
		moveTo(pX, pY);
		elapsed = 0;
	}

	public void dispose() {
		deactivate();
		// The connector is found through this entity and unregistered before the body is destroyed
		// below, so nothing reads the body afterwards.
		GameActivity.physicsWorld.unregisterPhysicsConnector(GameActivity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this));
		mainSprite.detachSelf();
		baseSprite.detachSelf();
		detachSelf();
		GameActivity.physicsWorld.destroyBody(body);
	}
	
	protected void moveTo(float pX, float pY) {
		body.setTransform(pX, pY, body.getAngle());
	}
	
	protected abstract float getLifetime();
	protected float getSpriteAngle() {
		return mainSprite.getRotation();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		elapsed += pSecondsElapsed;
		// With a lifetime of 30, the first frame at or after 30 s deactivates the turret, and the
		// ignore-update flag set there stops further counting.
		if (elapsed >= getLifetime()) {
			deactivate();
		}
	}


}
