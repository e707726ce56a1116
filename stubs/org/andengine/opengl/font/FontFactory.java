// Stand-in for AndEngine's org.andengine.opengl.font.FontFactory: fonts from asset typefaces, each with
// its own texture of the given size.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public final class FontFactory {
	private FontFactory() {
	}

	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth,
			final int pTextureHeight, final TextureOptions pTextureOptions, final AssetManager pAssetManager, final String pAssetPath, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		return new Font(pFontManager, new BitmapTextureAtlas(pTextureManager, pTextureWidth, pTextureHeight, pTextureOptions),
				Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor);
	}
}
