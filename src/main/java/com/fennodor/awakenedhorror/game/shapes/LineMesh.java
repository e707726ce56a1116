package com.fennodor.awakenedhorror.game.shapes;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.DrawMode;
import org.andengine.entity.primitive.Mesh;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A class to display meshes of two-dimensional lines.
 *
 */
public class LineMesh extends Mesh {

    // Fields
    private float lineWidth;

    /**
     * Creates a new line mesh with the given position, vertices, width, and draw settings.
     *
     * @param x
     * @param y
     * @param vertices   the vertices of the line mesh; three floats per vertex, the x/y values
     * from xs and ys interleaved.
     * @param lineWidth  the width of the mesh's line.
     * @param vbom
     * @param drawMode   the draw mode: one of DrawMode.LINES, LINE_STRIP, or LINE_LOOP.
     * @param drawType
     */
    public LineMesh(float x, float y,
                    float[] vertices,
                    float lineWidth,
                    VertexBufferObjectManager vbom,
                    DrawMode drawMode,
                    DrawType drawType) {
        // Vertex count is vertices.length / 3 with integer division, so one or two trailing floats
        // are ignored. For example, length 10 gives 3 vertices.
        super(x, y, vertices, vertices.length / 3, drawMode, vbom, drawType);
        // Only stored here; preDraw applies it to the GL state.
        this.lineWidth = lineWidth;
    }

    /**
     * Creates a new line mesh with the given position, vertices, and width.
     *
     * @param x
     * @param y
     * @param xs         the x coordinates of the line mesh vertices. Must have the same length as ys.
     * @param ys         the y coordinates of the line mesh vertices. Must have the same length as xs.
     * @param lineWidth  The width of the mesh's line.
     * @param vbom
     */
    public LineMesh(float x, float y,
                    float[] xs,
                    float[] ys,
                    float lineWidth,
                    VertexBufferObjectManager vbom) {
        // Defaults to LINE_LOOP, so the last vertex connects back to the first.
        this(x, y, xs, ys, lineWidth, vbom, DrawMode.LINE_LOOP);
    }

    /**
     * Creates a new line mesh with the given position, vertices, width, and draw mode.
     *
     * @param x
     * @param y
     * @param xs         the x coordinates of the line mesh vertices. Must have the same length as ys.
     * @param ys         the y coordinates of the line mesh vertices. Must have the same length as xs.
     * @param lineWidth  the width of the mesh's line.
     * @param vbom
     * @param drawMode   the draw mode: one of DrawMode.LINES, LINE_STRIP, or LINE_LOOP.
     */
    public LineMesh(float x, float y,
                    float[] xs,
                    float[] ys,
                    float lineWidth,
                    VertexBufferObjectManager vbom,
                    DrawMode drawMode) {
        this(x,
                y,
                xs,
                ys,
                lineWidth,
                vbom,
                drawMode,
                DrawType.STATIC);
    }

    /**
     * Creates a new line mesh with the given position, vertices, width, draw mode, and draw type.
     *
     * @param x
     * @param y
     * @param xs         the x coordinates of the line mesh vertices. Must have the same length as ys.
     * @param ys         the y coordinates of the line mesh vertices. Must have the same length as xs.
     * @param lineWidth  the width of the mesh's line.
     * @param vbom
     * @param drawMode   the draw mode: one of DrawMode.LINES, LINE_STRIP, or LINE_LOOP.
     * @param drawType
     */
    public LineMesh(float x, float y,
                    float[] xs,
                    float[] ys,
                    float lineWidth,
                    VertexBufferObjectManager vbom,
                    DrawMode drawMode,
                    DrawType drawType) {
        // interleave builds the three-floats-per-vertex array that the main constructor requires.
        this(x,
                y,
                interleave(xs, ys),
                lineWidth,
                vbom,
                drawMode,
                drawType);
    }

    /**
     * Creates a new unit line mesh with the given position and vertices (line width 1).
     *
     * @param x
     * @param y
     * @param xs   the x coordinates of the line mesh vertices. Must have the same length as ys.
     * @param ys   the y coordinates of the line mesh vertices. Must have the same length as xs.
     * @param vbom
     */
    public LineMesh(float x, float y,
                    float[] xs,
                    float[] ys,
                    VertexBufferObjectManager vbom) {
        this(x, y, xs, ys, 1.0f, vbom);
    }

    // Statics

    /**
     * Interleaves two float arrays (of same length) into the third float array (of three times
     * their length); the third member of each vertex is left untouched.
     *
     * @param xs  the x coordinates. Must have the same length as ys.
     * @param ys  the y coordinates. Must have the same length as xs.
     * @param xys the interleaved vertices. Must be at least of length (xs.length * 3).
     */
    protected static void interleaveInto(float[] xs, float[] ys, float[] xys) {
        // The length comes from xs. A shorter ys, or an xys under 3 * xs.length, throws
        // ArrayIndexOutOfBoundsException; extra ys entries are ignored. Example: xs {1,2} and ys
        // {5,6} write 1,5 at indices 0,1 and 2,6 at 3,4.
        for (int i = 0; i < xs.length; i++) {
            xys[3 * i] = xs[i];
            xys[3 * i + 1] = ys[i];
        }
    }

    /**
     * Interleaves two float arrays; useful for creating appropriate vertices for a line mesh.
     *
     * @param xs the x coordinates to interleave. Must have the same length as ys.
     * @param ys the y coordinates to interleave. Must have the same length as xs.
     * @return the interleaved values.
     */
    protected static float[] interleave(float[] xs, float[] ys) {
        // The assert only runs when assertions are enabled. Otherwise mismatched lengths surface,
        // if at all, in interleaveInto.
        assert xs.length == ys.length;
        // A new Java array starts zeroed, so the untouched third float of each vertex is 0.
        float[] xys = new float[xs.length * 3];
        interleaveInto(xs, ys, xys);
        return xys;
    }

    //Methods
    /**
     * Gets the line mesh's line width.
     *
     * @return the line mesh's line width.
     */
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Sets the line width.
     *
     * @param lineWidth
     */
    public void setLineWidth(float lineWidth) {
        // Needs no buffer update; preDraw applies the new width from the next draw.
        this.lineWidth = lineWidth;
    }

    /**
     * Update the line mesh's vertices.
     *
     * @param xs   the x coordinates of the new line mesh vertices. Must have the same length as ys.
     * @param ys   the y coordinates of the new line mesh vertices. Must have the same length as xs.
     */
    public void updateVertices(float[] xs, float[] ys) {
        // Writes into the existing buffer, whose vertex count was fixed at construction. xs must
        // not be longer than that count, and fewer points leave the remaining old vertices in
        // place. The third float of each vertex is not touched.
        assert xs.length == ys.length;
        // Update our buffer with the new values.
        interleaveInto(xs, ys, getBufferData());
        // Tell OpenGL our buffer has changed.
        onUpdateVertices();
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Set after super.preDraw and on every draw, because the GL line width is shared state
        // that other lines may have changed.
        pGLState.lineWidth(this.lineWidth);
    }
}
