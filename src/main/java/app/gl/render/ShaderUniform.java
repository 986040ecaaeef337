package app.gl.render;

import android.graphics.PointF;
import android.opengl.GLES20;

public class ShaderUniform extends ShaderParam {

    public ShaderUniform(int program, String name, ParamType type) {
        this.type = type;
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public void bind() {
        if (value == null) {
            return;
        }
        switch (type) {
            case FLOAT1:
                GLES20.glUniform1f(location, (Float) value);
                break;
            case FLOAT2:
                GLES20.glUniform2fv(location, 1, (float[]) value, 0);
                break;
            case FLOAT3:
                GLES20.glUniform3fv(location, 1, (float[]) value, 0);
                break;
            case FLOAT4:
                GLES20.glUniform4fv(location, 1, (float[]) value, 0);
                break;
            case POINT_F:
                PointF point = (PointF) value;
                GLES20.glUniform2f(location, point.x, point.y);
                break;
            case MATRIX4:
                GLES20.glUniformMatrix4fv(location, 1, false, (float[]) value, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void unbind() {
    }
}
