/*
 * Creates an offscreen render target: a framebuffer object with a w×h RGBA texture attached as its
 * colour buffer. GlFilterProgram.draw renders into it, and a later pass can read the result
 * through the TextureSource methods. The constructor needs a current GL context on the calling
 * thread.
 */
package gpu.filter.core;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.HashSet;
import java.util.Set;

/**
 * The texture target for a FrameBuffer.
 * A texture for storing the offscreen output.
 */
public class FramebufferTarget extends ScaledTexture implements TextureSource {
    /**
     * The colour attachment; getWidth, getHeight, getTextureId and getTarget forward to it.
     */
    public TextureSource texture;
    public Set<GlFilterProgram> users = new HashSet<GlFilterProgram>();
    public int framebufferId;
    public int width;
    public int height;

    public FramebufferTarget(int w, int h) {

        // Input and output size are both w×h with rotation 0, and ScaledTexture starts the matrix
        // as identity, so vertices mapped through it stay unchanged.
        super(new PointF(w, h), new PointF(w, h), ScaledTexture.ScaleType.CENTER_CROP, 0);

        // Create the framebuffer
        int[] a = new int[1];
        GLES20.glGenFramebuffers(1, a, 0);
        framebufferId = a[0];
        // Create the texture
        a[0] = 0;
        GLES20.glGenTextures(1, a, 0);
        GlTexture texture = new GlTexture(a[0], GLES20.GL_TEXTURE_2D, w, h);
        this.texture = texture;
        width = w;
        height = h;
        // Create the storage in texture
        GLES20.glBindTexture(texture.getTarget(), texture.getTextureId());
        // Storage is allocated with null data, so the contents are undefined until something is
        // rendered into it.
        GLES20.glTexImage2D(texture.getTarget(), 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        // Linear filtering without mipmaps and clamp-to-edge wrapping keep the texture complete in
        // GLES 2.0 even when w or h is not a power of two.
        GLES20.glTexParameterf(texture.getTarget(), GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(texture.getTarget(), GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(texture.getTarget(), GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(texture.getTarget(), GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Bind the texture to framebuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, texture.getTarget(), texture.getTextureId(), 0);
        GLES20.glBindTexture(texture.getTarget(), 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Delegates to the backing texture
     */
    public int getWidth() {
        return texture.getWidth();
    }
    public int getHeight() {
        return texture.getHeight();
    }
    public int getTextureId() {
        return texture.getTextureId();
    }
    public int getTarget() {
        return texture.getTarget();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public float[] getTextureCoords() {
        // Returns the shared default coordinates rather than the copy held by the GlTexture.
        return app.gl.render.GlUtils.TEXTURE_COORDS_0;
    }

}
