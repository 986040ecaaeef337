/*
 * A draw destination for the default framebuffer: bind applies the stored rectangle as the
 * viewport and binds framebuffer 0, which replaces any RenderTarget binding.
 */
package app.gl.target;

import android.opengl.GLES20;

public final class Viewport implements Bindable {

	public int x;
	public int y;
	public int width;
	public int height;

	public Viewport(int width, int height) {
		this.setBounds(0, 0, width, height);
	}

	public final void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void bind() {
		GLES20.glViewport(this.x, this.y, this.width, this.height);
		GLES20.glBindFramebuffer(36160, 0);
	}
}
