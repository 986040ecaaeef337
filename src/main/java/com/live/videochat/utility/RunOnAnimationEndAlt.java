/*
 * Calls the given Action once an animation reports its end, printing the stack trace of any
 * exception so that it does not propagate out of the animator callback.
 */
package com.live.videochat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.reactivex.functions.Action;

public final class RunOnAnimationEndAlt extends AnimatorListenerAdapter {
    public final Action runnable;

    public RunOnAnimationEndAlt(Action runnable) {
        this.runnable = runnable;
    }

    public final void onAnimationEnd(Animator animator) {
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
