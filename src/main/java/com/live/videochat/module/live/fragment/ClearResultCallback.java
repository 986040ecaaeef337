/*
 * On any result, loads the image named by tag into the owner's avatar view, then starts the
 * owner's widget slide with false and this object's callback.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.ResultCallback;

public final class ClearResultCallback implements ResultCallback {
    
    public final LiveCallFragment owner;
    public final String tag;

    public ClearResultCallback(LiveCallFragment owner, String tag) {
        this.owner = owner;
        this.tag = tag;

        // callback is final and set only here, so animateWidgetSlide always receives null as its
        // follow-up callback.
        callback = null;
    }

    public final ResultCallback callback;

    @Override
    public final void onResult(Object result) {
        ImageLoader.loadImageSafely(owner.binding.avatarView, tag);
        owner.animateWidgetSlide(false, callback);
    }
}
