/*
 * Holds a renderer and a bitmap callback and, when run, stores the callback in the renderer, so
 * the write happens on whichever thread runs the task.
 */
package app.camera;

// Assigns the bitmap callback to the renderer when run.
public final class CallbackSetterTask implements Runnable {

    public final GlRenderer renderer;
    public final GlRenderer.BitmapCallback bitmapCallback;

    public CallbackSetterTask(GlRenderer renderer, GlRenderer.BitmapCallback bitmapCallback) {
        this.renderer = renderer;
        this.bitmapCallback = bitmapCallback;
    }

    @Override
    public final void run() {
        renderer.bitmapCallback = this.bitmapCallback;
    }
}
