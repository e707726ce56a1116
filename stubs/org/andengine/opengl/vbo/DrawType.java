// Stand-in for AndEngine's org.andengine.opengl.vbo.DrawType: how often a vertex buffer changes.
package org.andengine.opengl.vbo;

public enum DrawType {
	STATIC
}
