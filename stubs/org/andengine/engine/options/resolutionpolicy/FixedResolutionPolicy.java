// Stand-in for AndEngine's org.andengine.engine.options.resolutionpolicy.FixedResolutionPolicy: the
// render surface is the given size in pixels.
package org.andengine.engine.options.resolutionpolicy;

public class FixedResolutionPolicy {
	private final int mWidth, mHeight;

	public FixedResolutionPolicy(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
