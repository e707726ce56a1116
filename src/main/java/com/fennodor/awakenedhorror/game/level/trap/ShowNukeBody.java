/*
 * Queued on the physics world when the explosion starts; it moves the nuke body to the blast point
 * and then activates it.
 */
package com.fennodor.awakenedhorror.game.level.trap;

class ShowNukeBody implements Runnable {
	final NukeAnimationListener owner;
	private final float x, y;

	ShowNukeBody(NukeAnimationListener owner, float x, float y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
	}

	@Override
	public void run() {
		// pixels to physics units
		owner.owner.body.setTransform(x / 32, y / 32, 0);
		owner.owner.body.setActive(true);
	}
}
