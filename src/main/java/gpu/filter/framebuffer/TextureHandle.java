/*
 * Wraps an existing GL texture id together with its target and takes ownership of it, since
 * release deletes the texture.
 */
package gpu.filter.framebuffer;

import app.gl.render.GlUtils;

import android.opengl.GLES20;

public class TextureHandle implements GlTarget {
    public int textureId;
    public int textureType;

    /**
     * The target defaults to GL_TEXTURE_2D.
     */
    public TextureHandle(int textureId) {
        this.textureId = textureId;
        this.textureType = GLES20.GL_TEXTURE_2D;
    }

    /**
     * Use this constructor for textures bound to another target.
     */
    public TextureHandle(int textureId, int textureType) {
        this.textureId = textureId;
        this.textureType = textureType;
    }

    @Override
    public int getType() {
        return this.textureType;
    }

    @Override
    public void release() {
        GlUtils.deleteTexture(this.textureId);
    }

    @Override
    public int getTextureId() {
        return this.textureId;
    }


}
