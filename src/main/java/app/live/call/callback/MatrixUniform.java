/*
 * Shader parameter for one 4x4 matrix uniform: the constructor looks up its location in the given
 * program, and bind uploads value as a non-transposed float array, skipping it while value is
 * null.
 */
package app.live.call.callback;

import app.gl.render.ShaderParam;

import android.opengl.GLES20;

public class MatrixUniform extends ShaderParam {

    public MatrixUniform(int program, String name) {
        location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public void bind() {
        if (value == null) {
            return;
        }
        GLES20.glUniformMatrix4fv(this.location, 1, false, (float[]) value, 0);
    }

    @Override
    public void unbind() {

    }
}
