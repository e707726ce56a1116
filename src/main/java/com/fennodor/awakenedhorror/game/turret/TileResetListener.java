/*
 * Animation listener for a homing turret's firing animation; only onAnimationFinished acts,
 * putting the main sprite back on tile 0, the same frame clearTarget shows.
 */
package com.fennodor.awakenedhorror.game.turret;

import org.andengine.entity.sprite.AnimatedSprite;

class TileResetListener implements AnimatedSprite.IAnimationListener {
	final HomingTurret turret;

	TileResetListener(HomingTurret turret) {
		this.turret = turret;
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {		
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		((AnimatedSprite) turret.mainSprite).setCurrentTileIndex(0);
	}
}
