package com.fennodor.awakenedhorror.game.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class TouchSprite extends AnimatedSprite {

	final AnimatedEntity owner;

	TouchSprite(AnimatedEntity owner, float locX, float locY, float width, float height,  ITiledTextureRegion textureR, VertexBufferObjectManager vertexBufferObjectManager) {
		super(locX, locY, width, height, textureR, vertexBufferObjectManager);
		this.owner = owner;

	}

	/**
	 * Notifies the owner when this sprite is touched down.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only the down action triggers onTrigger, so a press fires once and moves or releases do not
		// fire it again.
		if (pSceneTouchEvent.isActionDown()) {
			owner.onTrigger();
		}
		// Returning false leaves the event unconsumed, so other touch areas and the scene still
		// receive it.
		return false;
	}
}
