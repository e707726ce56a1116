package com.fennodor.awakenedhorror.game.shapes;

import org.andengine.entity.primitive.DrawMode;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EllipseOutline extends LineMesh {

    /**
     * Segment counts. Each segment adds one vertex; more segments give a smoother outline.
     */
    public static final int SEGMENTS_XS = 15;
    public static final int SEGMENTS_S = 30;
    public static final int SEGMENTS_M = 50;
    public static final int SEGMENTS_L = 100;
    public static final int SEGMENTS_DEFAULT = SEGMENTS_M;

    // Fields
    protected final int segmentCount;

    /**
     * Creates a new ellipse outline with the given position, size, width, and number of segments.
     *
     * @param x
     * @param y
     * @param radiusX    the radius in the x direction.
     * @param radiusY    the radius in the y direction.
     * @param lineWidth  The width of the mesh's line.
     * @param segments   the number of segments.
     */
    public EllipseOutline(float x, float y,
                          float radiusX,
                          float radiusY,
                          float lineWidth,
                          int segments,
                          VertexBufferObjectManager vbom) {
        // Defaults to LINE_LOOP, which joins the last vertex back to the first and closes the
        // outline.
        this(x, y, radiusX, radiusY, lineWidth, segments, vbom, DrawMode.LINE_LOOP);
    }

    /**
     * Creates a new ellipse outline with the given position, size, width, number of segments, and
     * draw mode.
     *
     * @param x
     * @param y
     * @param radiusX    the radius in the x direction.
     * @param radiusY    the radius in the y direction.
     * @param lineWidth  the width of the mesh's line.
     * @param segments   the number of segments.
     * @param vbom
     * @param drawMode   the draw mode: one of DrawMode.LINES, LINE_STRIP, or LINE_LOOP.
     */
    public EllipseOutline(float x, float y,
                          float radiusX,
                          float radiusY,
                          float lineWidth,
                          int segments,
                          VertexBufferObjectManager vbom,
                          DrawMode drawMode) {
        // Defaults to DrawType.STATIC, the hint for vertices that are rarely changed after
        // creation.
        this(x,
                y,
                radiusX,
                radiusY,
                lineWidth,
                segments,
                vbom,
                drawMode,
                DrawType.STATIC);
    }

    /**
     * Creates a new ellipse outline with the given position, size, width, number of segments, draw
     * mode, and draw type.
     *
     * @param x
     * @param y
     * @param radiusX    the radius in the x direction.
     * @param radiusY    the radius in the y direction.
     * @param lineWidth  the width of the mesh's line.
     * @param segments   the number of segments.
     * @param vbom
     * @param drawMode   the draw mode: one of DrawMode.LINES, LINE_STRIP, or LINE_LOOP.
     * @param drawType
     */
    public EllipseOutline(float x, float y,
                          float radiusX,
                          float radiusY,
                          float lineWidth,
                          int segments,
                          VertexBufferObjectManager vbom,
                          DrawMode drawMode,
                          DrawType drawType) {
        // Vertices are computed inside the superclass call, since Java allows no statements before
        // it. They are centred on the local origin, so (x, y) is the ellipse centre.
        super(x, y, ellipseVertices(radiusX, radiusY, segments),
                lineWidth, vbom, drawMode, drawType);
        // Equals the vertex count handed to the mesh, one vertex per segment.
        segmentCount = segments;
    }

    /**
     * Creates a new ellipse outline with the given position, size, width, and the default number
     * of segments.
     *
     * @param x
     * @param y
     * @param radiusX    the radius in the x direction.
     * @param radiusY    the radius in the y direction.
     * @param lineWidth  the width of the mesh's line.
     * @param vbom
     */
    public EllipseOutline(float x, float y,
                          float radiusX,
                          float radiusY,
                          float lineWidth,
                          VertexBufferObjectManager vbom) {
        this(x, y, radiusX, radiusY, lineWidth, EllipseOutline.SEGMENTS_DEFAULT, vbom);
    }

    /**
     * Creates a new unit ellipse outline (line width 1) with the given position and size and the
     * default number of segments.
     *
     * @param x
     * @param y
     * @param radiusX    the radius in the x direction.
     * @param radiusY    the radius in the y direction.
     * @param vbom
     */
    public EllipseOutline(float x, float y,
                          float radiusX,
                          float radiusY,
                          VertexBufferObjectManager vbom) {
        this(x, y, radiusX, radiusY, 1.0f, vbom);
    }

    // Statics

    /**
     * Generates the vertices of an ellipse; helps build the EllipseOutline superconstructor call.
     *
     * @param radiusX    the radius in the x direction.
     * @param radiusY    the radius in the y direction.
     * @param segments   the number of segments.
     * @return the vertex buffer with the ellipse's vertices.
     */
    private static float[] ellipseVertices(float radiusX, float radiusY, int segments) {
        // Prepare the coordinate buffers.
        float[] ellipse = new float[segments * 3];

        // Generate the coordinates.
        for (int i = 0; i < segments; i++) {
            // Vertex i lies at angle 2*pi*i/segments, stopping one step short of 2*pi so no point
            // repeats. With 4 segments: (radiusX,0), (0,radiusY), (-radiusX,0), (0,-radiusY).
            // LINE_LOOP closes the last gap, LINE_STRIP leaves it open, and LINES draws segments/2
            // separate pieces. Zero segments give an empty array; a negative count throws
            // NegativeArraySizeException.
            double angle = (Math.PI * 2 * i) / segments;
            float x = (float) (radiusX * Math.cos(angle));
            float y = (float) (radiusY * Math.sin(angle));
            // Three floats per vertex, as LineMesh expects. The third is never written and stays
            // 0.
            ellipse[3 * i] = x;
            ellipse[3 * i + 1] = y;
        }

        return ellipse;
    }
}
