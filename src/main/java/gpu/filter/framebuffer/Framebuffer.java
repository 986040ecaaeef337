/*
 * Wraps an offscreen GL framebuffer whose color attachment is an RGBA texture of the given size.
 * Filters draw into it after bind and read the result through getTextureId. The consumers set
 * records the filters still using it, and FramebufferPool hands it out again only when that set is
 * empty. The constructor issues GL calls, so it needs a current context on the calling thread.
 */
package gpu.filter.framebuffer;

import app.filter.gpu.ImageFilter;
import app.gl.render.GlUtils;
import app.log.TagLogger;

import android.opengl.GLES20;

import java.util.HashSet;
import java.util.Set;

public class Framebuffer implements GlTarget, Bindable {
    public int width;
    public int height;
    public int framebufferId;
    public int textureId;
    public int textureTarget;

    /**
     * The pool reuses this framebuffer only while this set is empty.
     */
    public Set<ImageFilter> consumers;

    public TagLogger logger;

    public Framebuffer(int width, int height) {
        this.logger = new TagLogger(Framebuffer.class.getSimpleName());
        this.consumers = new HashSet<>();

        this.width = width;
        this.height = height;
        this.textureTarget = GLES20.GL_TEXTURE_2D;

        // A single one-element array receives both the generated framebuffer name and the texture
        // name.
        int[] temp = new int[1];
        GLES20.glGenFramebuffers(1, temp, 0);
        this.framebufferId = temp[0];
        GLES20.glGenTextures(1, temp, 0);
        this.textureId = temp[0];
        GLES20.glBindTexture(this.textureTarget, this.textureId);

        // Passing null data allocates width x height RGBA storage without uploading pixels.
        GLES20.glTexImage2D(this.textureTarget, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(this.textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(this.textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(this.textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(this.textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, this.textureTarget, this.textureId, 0);

        // Both bindings are reset to 0 so that later GL calls cannot modify this texture or
        // framebuffer by accident.
        GLES20.glBindTexture(this.textureTarget, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        String tag = logger.tag;
   }

    @Override
    public int getType() {
        return this.textureTarget;
    }

    @Override
    public void release() {
        // The texture is deleted even when the framebuffer name turns out to be invalid.
        GlUtils.deleteTexture(this.textureId);
        // An id of 0 or one that GL no longer recognizes as a framebuffer is logged rather than
        // deleted.
        if (0 != framebufferId && GLES20.glIsFramebuffer(this.framebufferId)) {
            GLES20.glDeleteFramebuffers(1, new int[] {framebufferId}, 0);
        } else {
            GlUtils.logger.log("delete illegal framebuffer:"+framebufferId);
        }
    }

    @Override
    public int getTextureId() {
        return this.textureId;
    }

    @Override
    public void bind() {
        // The viewport is set to the full texture size so that drawing fills the whole attachment.
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId);
    }
}
