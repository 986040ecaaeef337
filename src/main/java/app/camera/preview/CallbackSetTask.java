/*
 * Runnable that sets a GlRenderer's bitmap listener when run, so the change can be handed to
 * queueTask and applied when that queue is drained.
 */
package app.camera.preview;

public class CallbackSetTask implements Runnable {
    public final GlRenderer owner;
    public final GlRenderer.OnBitmapListener listener;

    public CallbackSetTask(GlRenderer owner, GlRenderer.OnBitmapListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.bitmapCallback = listener;
    }
}
