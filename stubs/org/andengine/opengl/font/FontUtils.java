// Stand-in for AndEngine's org.andengine.opengl.font.FontUtils: text width in pixels for a font.
package org.andengine.opengl.font;

public final class FontUtils {
	private FontUtils() {
	}

	public static float measureText(final Font pFont, final CharSequence pText) {
		return pFont.mPaint.measureText(pText.toString());
	}
}
