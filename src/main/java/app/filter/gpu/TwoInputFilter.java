/*
 * Passes a second set of texture coordinates, inputTextureCoordinate2, through the vertex shader
 * alongside the first, for a fragment shader given by the caller. The coordinates live in
 * bufferByIndex slot 1. init() binds them to the attribute, and setTextureBuffer(1, …) keeps the
 * attribute in step afterwards.
 */
package app.filter.gpu;

import android.opengl.GLES20;

import app.gl.render.ShaderAttribute;
import app.gl.render.ShaderParam;

import java.nio.FloatBuffer;

/**
 * Filter with a second input texture that has its own texture coordinates.
 */
public class TwoInputFilter extends ImageFilter {
    public TwoInputFilter(String pixelShader) {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "attribute vec4 inputTextureCoordinate2;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinate2;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                "}", pixelShader);

        // Until slot 1 gets its own buffer, the second input reuses vertexBuffer.
        bufferByIndex.put(1, vertexBuffer);
    }

    @Override
    public void setTextureBuffer(int index, FloatBuffer buffer) {
        super.setTextureBuffer(index, buffer);
        // If init() has not registered the attribute yet, the buffer just waits in slot 1 until
        // init() applies it.
        if (index == 1) {
            Object value = this.bufferByIndex.get(1);
            ShaderParam param = this.variables.get("inputTextureCoordinate2");
            if (param != null)
                param.value = value;
        }
    }

    @Override
    public int getTextureCount() {
        return 2;
    }

    @Override
    public void init() {
        super.init();
        int locIdx = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate2");
        // glGetAttribLocation returns -1 when the shader lacks the attribute or the compiler
        // dropped it as unused; nothing is registered in that case.
        if (locIdx >= 0) {
            ShaderParam.ParamType type = ShaderParam.ParamType.FLOAT_BUFFER;
            this.variables.put("inputTextureCoordinate2", new ShaderAttribute(this.program, "inputTextureCoordinate2", type));
            Object value = this.bufferByIndex.get(1);
            ShaderParam param = this.variables.get("inputTextureCoordinate2");
            if (param != null)
                param.value = value;
        }
        Object value = this.bufferByIndex.get(1);
        ShaderParam param = this.variables.get("inputTextureCoordinate2");
        if (param != null)
            param.value = value ;
    }
}
