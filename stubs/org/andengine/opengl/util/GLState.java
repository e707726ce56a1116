// Stand-in for AndEngine's org.andengine.opengl.util.GLState: keeps the GL state set on it.
package org.andengine.opengl.util;

public class GLState {
	private float mLineWidth = 1;

	public void lineWidth(final float pLineWidth) {
		mLineWidth = pLineWidth;
	}
}
