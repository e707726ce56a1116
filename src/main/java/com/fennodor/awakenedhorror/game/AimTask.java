/*
 * Activates the bonus manager at a pooled copy of the player's scene location, recycles that copy,
 * then hides the activity's bonus-drop view.
 */
package com.fennodor.awakenedhorror.game;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

class AimTask implements Runnable {

	final GameActivity activity;

	AimTask(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final Vector2 location = Vector2Pool.obtain(GameActivity.player.getLocation());
		GameActivity.bonusManager.activate(location.x, location.y);
		Vector2Pool.recycle(location);
		activity.bonusDrop.hide();
	}

}
