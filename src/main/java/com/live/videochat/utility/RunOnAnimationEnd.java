/*
 * Runs an RxJava Action when an animation ends; any exception the action throws is printed instead
 * of escaping into the animation framework.
 */
package com.live.videochat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.reactivex.functions.Action;

public final class RunOnAnimationEnd extends AnimatorListenerAdapter {
    public final Action runnable;

    public RunOnAnimationEnd(Action runnable) {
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
