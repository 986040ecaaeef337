/*
 * Runs on the main thread after a successful signaling call. It clears the presenter's sending
 * flag, applies the mirror setting to the shared VideoChatManager's local renderer and frame
 * filter, and then calls release on the view.
 */
package app.live.videochat.chat.presenter;

import app.live.call.callback.TextureFrameFilter;
import app.live.call.callback.VideoChatManager;

import org.webrtc.SurfaceViewRenderer;

public class MirrorUpdateTask implements Runnable {
    public final AlphaUpdateListener listener;
    public final Boolean mirror;

    public MirrorUpdateTask(AlphaUpdateListener alphaUpdateListener, Boolean bool) {
        this.listener = alphaUpdateListener;
        this.mirror = bool;
    }

    @Override
    public void run() {
        this.listener.presenter.sending.set(false);
        VideoChatManager instance = VideoChatManager.instance;
        // Unboxing throws NullPointerException if the callback delivered null.
        boolean mirrored = this.mirror.booleanValue();
        SurfaceViewRenderer surfaceViewRenderer = instance.localRenderer;
        // Either target may be absent; each is set only if present, so a missing renderer does not
        // stop the filter update.
        if (surfaceViewRenderer != null) {
            surfaceViewRenderer.setMirror(mirrored);
        }
        TextureFrameFilter textureFrameFilter = instance.frameFilter;
        if (textureFrameFilter != null) {
            textureFrameFilter.mirror = mirrored;
        }
        this.listener.presenter.view.release();
    }
}
