/*
 * A render callback that ignores surface and size events and answers false to shouldDraw.
 */
package app.media;

import app.gl.EglRenderer;

public final class EmptyFrameCallback implements EglRenderer.RenderCallback {

    @Override
    public final void onSurfaceReady() {
    }

    @Override
    public final void onSizeChanged(int width, int height) {
    }

    @Override
    public final boolean shouldDraw() {
        return false;
    }
}
