// Stand-in for AndEngine's org.andengine.opengl.vbo.VertexBufferObjectManager: handed to every shape;
// with no GPU buffers there is nothing for it to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
