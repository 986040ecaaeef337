package com.live.videochat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs its task when the animation ends.
 */
public final class EndActionListener extends AnimatorListenerAdapter {

    public final Runnable action;

    public EndActionListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (action != null) {
            action.run();
        }
    }
}
