/*
 * Applies a mirror setting on the main thread. It clears the presenter's busy flag and sets the
 * mirror on the local renderer and the frame filter when they exist. It then briefly shows a hint
 * view, chosen by whether the call widget is expanded, and fades it out.
 */
package com.live.videochat.module.live.present;

import android.view.View;

import app.format.ImageFrameFilter;
import app.format.VideoCallManager;

import org.webrtc.SurfaceViewRenderer;

import com.live.videochat.module.live.fragment.LiveCallFragment;

public final class MirrorUpdateRunnable implements Runnable {
    public final MirrorResultCallback callback;
    public final Boolean mirror;

    public MirrorUpdateRunnable(MirrorResultCallback callback, Boolean mirror) {
        this.callback = callback;
        this.mirror = mirror;
    }

    @Override
    public final void run() {
        // The busy flag is cleared before any view work, so the next toggle request is not
        // blocked.
        callback.presenter.busyFlag.set(false);
        VideoCallManager manager = VideoCallManager.INSTANCE;
        boolean mirrorEnabled = mirror;
        SurfaceViewRenderer renderer = manager.localRenderer;
        // The renderer and the filter are checked separately, so a missing one does not stop the
        // other from being updated.
        if (renderer != null) {
            renderer.setMirror(mirrorEnabled);
        }
        ImageFrameFilter frameFilter = manager.frameFilter;
        if (frameFilter != null) {
            frameFilter.mirrored = mirrorEnabled;
        }
        LiveCallFragment fragment = (LiveCallFragment) callback.presenter.view;
        View hintView;
        // A collapsed widget uses the swapped mirror view and an expanded one uses the plain
        // mirror view.
        if (!fragment.isWidgetExpanded) {
            hintView = fragment.binding.swappedMirrorView;
        } else {
            hintView = fragment.binding.mirrorView;
        }
        // The hint appears at once, waits 50 ms, then fades to alpha 0 over 3000 ms.
        hintView.setVisibility(View.VISIBLE);
        // The hint fades out again after it was shown.
        hintView.postDelayed(() -> hintView.animate().alpha(0f).setDuration(3000L).withEndAction(() -> {
            hintView.setVisibility(View.GONE);
            // Alpha goes back to 1 after hiding, so the next time the hint is shown it is fully
            // opaque.
            hintView.setAlpha(1f);
        }), 50L);
    }
}
