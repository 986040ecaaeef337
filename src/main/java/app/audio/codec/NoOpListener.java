/*
 * A renderer that ignores the capture session and all surface events, and always reports that no
 * buffer swap is needed.
 */
package app.audio.codec;

import app.gl.render.GLThread;

public class NoOpListener implements GLThread.Renderer {
    public NoOpListener(CaptureSession captureSession) {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public boolean shouldSwapBuffers() {
        return false;
    }
}
