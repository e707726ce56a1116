// Stand-in for AndEngine's org.andengine.entity.primitive.Mesh: keeps its vertex buffer (three floats a
// vertex: x, y, packed colour), vertex count, draw mode and draw type.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Mesh extends Shape {
	private final float[] mBufferData;
	private final int mVertexCount;
	private final DrawMode mDrawMode;
	private final DrawType mDrawType;

	public Mesh(final float pX, final float pY, final float[] pBufferData, final int pVertexCount, final DrawMode pDrawMode,
			final VertexBufferObjectManager pVertexBufferObjectManager, final DrawType pDrawType) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		mBufferData = pBufferData;
		mVertexCount = pVertexCount;
		mDrawMode = pDrawMode;
		mDrawType = pDrawType;
	}

	public float[] getBufferData() {
		return mBufferData;
	}

	/** Marks the vertex buffer as changed; with nothing uploaded to a GPU there is nothing to do. */
	protected void onUpdateVertices() {
	}
}
