/*
 * Adapts an animator listener so that, when an animation ends, the stored result callback runs
 * with a null result. With a null callback the end event does nothing.
 */
package com.live.videochat.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.live.videochat.utility.ResultCallback;

public final class AnimatorEndCallback extends AnimatorListenerAdapter {
    public final ResultCallback callback;

    public AnimatorEndCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(null);
        }
    }
}
