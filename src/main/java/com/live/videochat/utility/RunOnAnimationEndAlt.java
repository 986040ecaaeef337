package com.live.videochat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import o0OOO0oO.OooOO0O_2;

public final class RunOnAnimationEndAlt extends AnimatorListenerAdapter {
    public final OooOO0O_2 runnable;

    public RunOnAnimationEndAlt(OooOO0O_2 runnable) {
        this.runnable = runnable;
    }

    /**
     * Also runs after a cancel. Exceptions are printed, not rethrown, so the remaining end
     * listeners are still called.
     */
    public final void onAnimationEnd(Animator animator) {
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
