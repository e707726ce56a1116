// Stand-in for AndEngine's org.andengine.opengl.texture.region.ITiledTextureRegion: equal tiles in
// row-major order; getWidth and getHeight give one tile's size.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
