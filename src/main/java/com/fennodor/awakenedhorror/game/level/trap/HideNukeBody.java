/*
 * Queued on the physics world to switch the nuke body off; owner.owner reaches the NukeStrike
 * through its animation listener.
 */
package com.fennodor.awakenedhorror.game.level.trap;

class HideNukeBody implements Runnable {
	final NukeAnimationListener owner;

	HideNukeBody(NukeAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.body.setActive(false);
	}
}
