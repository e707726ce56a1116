/*
 * Holds the single on-map bonus pickup: one sprite and one static sensor body, created once and
 * reused by toggling visibility and body activity. spawn() shows it at a point with the icon of
 * the bonus that BonusManager has already rolled. It hides itself after 20 seconds of updates
 * unless hide() is called sooner. The body's Coin user data carries the drop position for any code
 * that reads that body.
 */
package com.fennodor.awakenedhorror.game.level.bonus;

import android.graphics.PointF;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.game.level.effect.Coin;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.util.math.MathUtils;

public class Mine implements GameComponent, IUpdateHandler {
	public static Mine instance;
	/**
	 * Shared static copy of the last spawn point.
	 */
	public static PointF position = new PointF();
	private TiledSprite sprite;
	private boolean active=false;
	private Body body;
	private PhysicsConnector connector;
	private float timeLeft = 0;
	public Mine() {
		instance = this;
		createBodies();
		hide();
	}

	private void createBodies() {
		sprite = new TiledSprite(0, 0, 32, 32, GameActivity.resources.bonusIcons, GameActivity.instance.getVertexBufferObjectManager());
		sprite.setCullingEnabled(true);
		sprite.setAlpha(0.6f);
		GameActivity.scene.layerProps.attachChild(sprite);
		// Starts at the origin; spawn() moves it with setTransform before activating it.
		body = PhysicsFactory.createCircleBody(GameActivity.physicsWorld, 0, 0, 12, BodyDef.BodyType.StaticBody, BONUS_SENSOR_FIXTURE);
		body.setUserData(new Coin());
		connector = new PhysicsConnector(sprite, body);
		GameActivity.physicsWorld.registerPhysicsConnector(connector);
	}

	public void hide() {
		GameActivity.scene.unregisterUpdateHandler(this);
		sprite.setVisible(false);
		sprite.setIgnoreUpdate(true);
		body.setActive(false);
		active=false;
	}
	public void spawn(float x, float y) {
		// drops only with the configured chance and while no bonus is running
		if (active||MathUtils.random(0,100)>App.gameState.bonusChance)
			return;
		if (GameActivity.bonusManager.hasActiveBonus())
			return;
		active=true;
		position.set(x, y);
		body.setActive(true);
		// The tile index is the bonus index, so the frames in bonusIcons must follow the order of
		// the BonusType indexes.
		sprite.setCurrentTileIndex(GameActivity.bonusManager.pickedBonus.index);
		sprite.setVisible(true);
		sprite.setIgnoreUpdate(false);
		body.setTransform(x, y, 0);
		((Coin) body.getUserData()).setPosition(x, y);
		// Counted in seconds, because onUpdate subtracts the elapsed time of each frame.
		timeLeft = 20;
		GameActivity.scene.registerUpdateHandler(this);
	}

	@Override
	public void onUpdate(float delta) {
		if (active) {
			timeLeft -= delta;
			if (timeLeft <= 0) 
				hide();
		}
	}

	@Override
	public void reset() {
	}

}
