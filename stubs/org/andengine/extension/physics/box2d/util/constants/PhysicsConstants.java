// Stand-in for AndEngine's org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	/** Pixels per Box2D metre. */
	float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
