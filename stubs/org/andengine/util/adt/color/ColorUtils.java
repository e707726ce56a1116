// Stand-in for AndEngine's org.andengine.util.adt.color.ColorUtils: packed-int colour conversion.
package org.andengine.util.adt.color;

public final class ColorUtils {
	private ColorUtils() {
	}

	public static Color convertARGBPackedIntToColor(final int pARGB) {
		return new Color(((pARGB >> 16) & 0xFF) / 255f, ((pARGB >> 8) & 0xFF) / 255f, (pARGB & 0xFF) / 255f, ((pARGB >>> 24) & 0xFF) / 255f);
	}
}
