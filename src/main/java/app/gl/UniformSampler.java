/*
 * Binds the Texture held in value to a fixed texture unit and sets the sampler uniform to that
 * unit number.
 */
package app.gl;

import android.opengl.GLES20;

import app.gl.target.Texture;

public final class UniformSampler extends Uniform {
	public int unit;

	public UniformSampler(int programId, String name, int unit) {
		this.type = 8;
		this.unit = unit;
		this.location = GLES20.glGetUniformLocation(programId, name);
	}

	@Override
	public final void bind() {
		// A null value binds nothing, and a value that is not a Texture fails the cast.
		if (this.value != null) {
			Texture texture = (Texture) this.value;
			GLES20.glActiveTexture(33984 + this.unit);
			GLES20.glBindTexture(texture.getType(), texture.getTextureId());
			GLES20.glUniform1i(this.location, this.unit);
		}
	}

	@Override
	public final void unbind() {
	}
}
