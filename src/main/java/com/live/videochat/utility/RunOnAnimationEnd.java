package com.live.videochat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import o0OOO0oO.OooOO0O_2;

public final class RunOnAnimationEnd extends AnimatorListenerAdapter {
    public final OooOO0O_2 runnable;

    public RunOnAnimationEnd(OooOO0O_2 runnable) {
        this.runnable = runnable;
    }

    /**
     * Runs on end, which includes after a cancel. Exceptions are printed, not thrown, so other
     * listeners still run.
     */
    public final void onAnimationEnd(Animator animator) {
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
