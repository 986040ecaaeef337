/*
 * Feeds a FloatBuffer of x,y pairs to a vertex attribute, reusing the Uniform fields with location
 * looked up by attribute name.
 */
package app.gl;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class VertexAttribute extends Uniform {

	public VertexAttribute(int programId, String name, int type) {
		this.type = type;
		this.location = GLES20.glGetAttribLocation(programId, name);
	}

	@Override
	public final void bind() {
		if (this.value != null) {
			switch (this.type) {
				case 1:
					FloatBuffer floatBuffer = (FloatBuffer) this.value;
					((Buffer) floatBuffer).position(0);
					GLES20.glVertexAttribPointer(this.location, 2, 5126, false, 0, floatBuffer);
					GLES20.glEnableVertexAttribArray(this.location);
					break;
				default:
					break;
			}

		}
	}

	@Override
	public final void unbind() {
		GLES20.glDisableVertexAttribArray(this.location);
	}
}
