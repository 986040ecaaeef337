package app.gl.render;

import android.opengl.GLES20;

import gpu.filter.framebuffer.GlTarget;

/** A sampler uniform: value is the GlTarget bound to texture unit {@code unit}. */
public class TextureUniform extends ShaderParam {
    public int unit;

    public TextureUniform(int program, String name, int unit) {
        this.type = ParamType.TEXTURE;
        this.unit = unit;
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public void bind() {
        if (value == null) {
            return;
        }
        GlTarget texture = (GlTarget) value;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(texture.getType(), texture.getTextureId());
        GLES20.glUniform1i(location, unit);
    }

    @Override
    public void unbind() {
    }
}
