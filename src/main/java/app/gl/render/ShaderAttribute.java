package app.gl.render;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class ShaderAttribute extends ShaderParam {

    public ShaderAttribute(int program, String name, ParamType type) {
        this.type = type;
        this.location = GLES20.glGetAttribLocation(program, name);
    }

    @Override
    public void bind() {
        if (value == null) {
            return;
        }
        if (type == ParamType.FLOAT_BUFFER) {
            FloatBuffer buffer = (FloatBuffer) value;
            ((Buffer) buffer).position(0);
            GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer);
            GLES20.glEnableVertexAttribArray(location);
        }
    }

    @Override
    public void unbind() {
        GLES20.glDisableVertexAttribArray(location);
    }
}
