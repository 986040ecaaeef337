/*
 * Records the GL name, target and size of an existing texture and serves them as a TextureSource
 * without creating GL objects.
 */
package gpu.filter.core;

import android.graphics.Matrix;

/**
 * The texture instance bound with specific type.
 */
public class GlTexture implements TextureSource {
    public int width;
    public int height;
    public int textureId;
    public int target;
    public float[] textureCoords;

    public GlTexture(int t, int i, int w, int h) {
        textureId = t;
        target = i;
        width = w;
        height = h;
        if (textureCoords == null) {
            textureCoords = new float[app.gl.render.GlUtils.TEXTURE_COORDS_0.length];
        }
        // Scaling by 1 and rotating by 0 about the centre leave the points unchanged, so
        // textureCoords gets its own copy of TEXTURE_COORDS_0.
        Matrix bm = new Matrix();
        bm.preScale(1, 1, .5f, .5f);
        bm.postRotate(0, .5f, .5f);
        bm.mapPoints(textureCoords, app.gl.render.GlUtils.TEXTURE_COORDS_0);
    }

    public float[] getTextureCoords() {
        return textureCoords;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTextureId() {
        return textureId;
    }

    public int getTarget() {
        return target;
    }

}
