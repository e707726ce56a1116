/*
 * Timed laser trap made of two end sprites on kinematic circle bodies and a thin red bar whose box
 * body uses the laser sensor fixture and carries a Laser as user data. It is not a scene entity
 * itself. Each part is attached to the entity layer separately and follows its body through its
 * own physics connector. activate shows the parts, enables the bodies, moves them and registers
 * this object as a scene update handler. Its onUpdate counts time and calls deactivate after
 * getLifetime seconds, and deactivate unregisters it again.
 */
package com.fennodor.awakenedhorror.game.turret;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.level.effect.Laser;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;

public class LaserTurret implements GameComponent, IUpdateHandler {

	private Sprite firstSprite;
	private Sprite secondSprite;
	private Rectangle barRect;
	private Body firstBody;
	private Body secondBody;
	private Body barBody;
	boolean enabled = false;

	public LaserTurret(float pX, float pY, float pWidth) {
		createParts(pWidth);
		// Leaves every part hidden and every body inactive until activate.
		deactivate();
	}

	public void deactivate() {
		GameActivity.scene.unregisterUpdateHandler(this);
		firstSprite.setIgnoreUpdate(true);
		firstSprite.setVisible(false);
		
		secondSprite.setIgnoreUpdate(true);
		secondSprite.setVisible(false);
		
		barRect.setIgnoreUpdate(true);
		barRect.setVisible(false);
		
		firstBody.setActive(false);
		secondBody.setActive(false);		
		barBody.setActive(false);
	}

	public void createParts(float pWidth) {	
		// The connector registered below copies the body's position onto the sprite, so the body's
		// placement decides where the sprite appears.
		firstSprite = new Sprite(462, 512, 50, 50, GameActivity.resources.turret2PartTwo, GameActivity.instance.getVertexBufferObjectManager());
		firstSprite.setCullingEnabled(true);
        GameActivity.scene.entityLayer.attachChild(firstSprite);
          
        firstBody = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, 462, 512, 14, BodyType.KinematicBody, TURRET_FIXTURE);
        GameActivity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(firstSprite, firstBody, true, true));
        
        // This starting position is replaced by the connector, which tracks secondBody, created at
        // 562, 512.
        secondSprite = new Sprite(50+pWidth, pWidth, 50, 50, GameActivity.resources.turret2PartTwo, GameActivity.instance.getVertexBufferObjectManager());
        secondSprite.setCullingEnabled(true);
        GameActivity.scene.entityLayer.attachChild(secondSprite);
          
        secondBody = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, 562, 512, 14, BodyType.KinematicBody, TURRET_FIXTURE);
        // The half turn is kept by moveTo, which preserves each body's current angle.
        secondBody.setTransform(secondBody.getPosition(), MathUtils.degToRad(180));
        GameActivity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(secondSprite, secondBody, true, true));
        
        // The bar is pWidth long and 1 unit thick, e.g. 100 by 1 for the manager's width of 100.
        barRect = new Rectangle(pWidth-50, pWidth, pWidth, 1, GameActivity.instance.getVertexBufferObjectManager());
        barRect.setColor(Color.RED);
        GameActivity.scene.entityLayer.attachChild(barRect);
        
        // The box body takes its size and position from barRect, so the rectangle must be set up
        // before this call.
        barBody = PhysicsFactory.createBoxBody(GameActivity.physicsWorld, barRect, BodyType.KinematicBody, LASER_SENSOR_FIXTURE);
        barBody.setUserData(new Laser());
        GameActivity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(barRect, barBody, true, true));
	}

	protected void moveTo(float pX, float pY) {
		// The end bodies sit 2 units either side of the point and the bar is centred on it, e.g.
		// (300, 200) puts the ends at 298 and 302.
		firstBody.setTransform(pX-2, pY, firstBody.getAngle());
		secondBody.setTransform(pX+2, pY, secondBody.getAngle());
		barBody.setTransform(pX, pY, barBody.getAngle());
	}

	public void dispose() {
		deactivate();
		// Each connector is found through the shape it drives and unregistered before its body is
		// destroyed further down.
		GameActivity.physicsWorld.unregisterPhysicsConnector(GameActivity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(firstSprite));
		GameActivity.physicsWorld.unregisterPhysicsConnector(GameActivity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(secondSprite));
		GameActivity.physicsWorld.unregisterPhysicsConnector(GameActivity.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(barRect));
		
		firstSprite.detachSelf();
		secondSprite.detachSelf();
		barRect.detachSelf();
		
		GameActivity.physicsWorld.destroyBody(firstBody);
		GameActivity.physicsWorld.destroyBody(secondBody);
		GameActivity.physicsWorld.destroyBody(barBody);	
	}

	@Override
	public void reset() {
		
	}
	
	/**
	 * Seconds since the last activate, counted by onUpdate.
	 */
	private float elapsed = 0;

	public void activate(float pX, float pY) {
		firstSprite.setIgnoreUpdate(false);
		firstSprite.setVisible(true);
		
		secondSprite.setIgnoreUpdate(false);
		secondSprite.setVisible(true);
		
		barRect.setIgnoreUpdate(false);
		barRect.setVisible(true);
		
		firstBody.setActive(true);
		secondBody.setActive(true);
		barBody.setActive(true);
		
		moveTo(pX, pY);
		
		// From here onUpdate runs on every scene update until deactivate unregisters this handler.
		GameActivity.scene.registerUpdateHandler(this);
		elapsed = 0;
	}
	
	protected float getLifetime() {
		return 30;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		elapsed += pSecondsElapsed;
		// With a lifetime of 30, the first update at or after 30 s hides the parts and stops the
		// updates.
		if (elapsed >= getLifetime()) {
			deactivate();
		}
	}
}
