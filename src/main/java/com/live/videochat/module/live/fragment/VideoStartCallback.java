/*
 * Plays a loaded animation over the call fragment. A successful load hides the loading view, shows
 * the video view and starts playback. When playback ends or the load fails,
 * LiveCallFragment.pollAnimationQueue is called, and the loading view is shown again only when it
 * returns false.
 */
package com.live.videochat.module.live.fragment;

import app.animation.api.EndListener;
import app.animation.api.Playable;
import app.animation.callback.LoadCallback;
import com.live.videochat.utility.ViewAnimUtils;

public final class VideoStartCallback implements LoadCallback {
    public final LiveCallFragment owner;

    public VideoStartCallback(LiveCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Playable playable) {
        ViewAnimUtils.fadeVisibility(owner.binding.loadingView, false);
        ViewAnimUtils.fadeVisibility(owner.binding.videoView, true);
        playable.setOnEndListener(new EndListener() {
            @Override
            public final void onEnd() {
                if (!LiveCallFragment.pollAnimationQueue(owner)) {
                    ViewAnimUtils.fadeVisibility(owner.binding.loadingView, true);
                }
            }
        });
        playable.start();
    }

    @Override
    public final void onFailure() {
        // A failed load follows the same path as a finished playback, so the next queued animation
        // is still tried.
        if (!LiveCallFragment.pollAnimationQueue(owner)) {
            ViewAnimUtils.fadeVisibility(owner.binding.loadingView, true);
        }
    }
}
