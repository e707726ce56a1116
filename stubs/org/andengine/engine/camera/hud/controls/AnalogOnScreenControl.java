// Stand-in for AndEngine's org.andengine.engine.camera.hud.controls.AnalogOnScreenControl: an on-screen
// control whose knob stays within the base's circle, so values are in -1..1 with length at most 1.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends BaseOnScreenControl {
	public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion,
			final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final VertexBufferObjectManager pVertexBufferObjectManager,
			final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pVertexBufferObjectManager,
				pAnalogOnScreenControlListener);
	}

	@Override
	protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
		final float lengthSquared = pRelativeX * pRelativeX + pRelativeY * pRelativeY;
		final float scale = lengthSquared > 0.25f ? 0.5f / (float) Math.sqrt(lengthSquared) : 1;
		super.onUpdateControlKnob(pRelativeX * scale, pRelativeY * scale);
	}

	/** onControlClick is not reported: click detection is off, as by default in the engine. */
	public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {
		void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
	}
}
