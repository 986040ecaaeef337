/*
 * Targets the default framebuffer (id 0) with an adjustable viewport rectangle. The origin starts
 * at 0,0 and the size comes from the constructor, and setBounds replaces all four values at once.
 */
package gpu.filter.framebuffer;

import android.opengl.GLES20;

public class Viewport implements Bindable {
    public int viewportX = 0;
    public int viewportY = 0;
    public int viewportWidth = 0;
    public int viewportHeight = 0;

    public Viewport(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.viewportX = x;
        this.viewportY = y;
        this.viewportWidth = width;
        this.viewportHeight = height;
    }

    @Override
    public void bind() {
        GLES20.glViewport(this.viewportX, this.viewportY, this.viewportWidth, this.viewportHeight);
        // Binding framebuffer 0 undoes any offscreen binding left in place by Framebuffer.bind.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
