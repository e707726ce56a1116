/*
 * Ties the nuke body's lifetime to the explosion animation. On start it queues ShowNukeBody and
 * plays the explosion sound. On frame index 1 it queues HideNukeBody, and on finish it hides the
 * sprite. The body is therefore active only from the start of the animation until its second
 * frame.
 */
package com.fennodor.awakenedhorror.game.level.trap;

import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.sound.SoundManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class NukeAnimationListener implements IAnimationListener {
	final NukeStrike owner;
	private final float x, y;

	NukeAnimationListener(NukeStrike owner, float x, float y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
	}

	@Override
	public void onAnimationFinished(AnimatedSprite sprite) {
		owner.hideSprite();
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex) {
		if (newFrameIndex==1)
			GameActivity.physicsWorld.postRunnable(new HideNukeBody(this));
	}
	
	@Override
	public void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount) {
	}

	@Override
	public void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount) {
		GameActivity.physicsWorld.postRunnable(new ShowNukeBody(this, x, y));
		SoundManager.playExplosion();
	}
}
