/*
 * Uploads a non-texture uniform, where type chooses both the GL call and the Java type that value
 * must hold.
 */
package app.gl;

import android.graphics.PointF;
import android.opengl.GLES20;

public final class UniformValue extends Uniform {

	public UniformValue(int programId, String name, int type) {
		this.type = type;
		this.location = GLES20.glGetUniformLocation(programId, name);
	}

	@Override
	public final void bind() {
		if (this.value != null) {
			// Type 2 expects a Float, 3 to 5 expect float arrays of 2, 3 and 4 values, 6 a PointF,
			// and 7 a 16-float matrix sent untransposed; other types and a null value upload
			// nothing.
			switch (this.type) {
				case 2:
					GLES20.glUniform1f(this.location, (Float) this.value);
					break;
				case 3:
					GLES20.glUniform2fv(this.location, 1, (float[]) this.value, 0);
					break;
				case 4:
					GLES20.glUniform3fv(this.location, 1, (float[]) this.value, 0);
					break;
				case 5:
					GLES20.glUniform4fv(this.location, 1, (float[]) this.value, 0);
					break;
				case 6:
					PointF value = (PointF) this.value;
					GLES20.glUniform2f(this.location, value.x, value.y);
					break;
				case 7:
					GLES20.glUniformMatrix4fv(this.location, 1, false, (float[]) this.value, 0);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public final void unbind() {
	}
}
