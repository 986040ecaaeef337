/*
 * Pairs an input and output size with a transform Matrix, created as identity, which
 * GlFilterProgram.applyMatrixToVertices applies to the quad's vertices.
 */
package gpu.filter.core;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A texture with scale type added.
 */
public abstract class ScaledTexture {
    public enum ScaleType {
        CENTER_INSIDE,

        CENTER_CROP,
    }

    public PointF inputSize;
    public PointF outputSize;
    public Matrix matrix;

    public ScaledTexture(PointF in, PointF out, ScaleType scl, int rot) {
        inputSize = in;
        outputSize = out;

        int rotation = rot % 360;
        matrix = new Matrix();
    }

}
