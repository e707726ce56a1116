// Stand-in for AndEngine's org.andengine.entity.primitive.DrawMode: how a mesh's vertices are joined.
package org.andengine.entity.primitive;

public enum DrawMode {
	LINES,
	LINE_STRIP,
	LINE_LOOP
}
