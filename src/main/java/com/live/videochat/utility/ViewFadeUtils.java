package com.live.videochat.utility;

import android.view.View;

/**
 * Shows or hides a view with a short fade.
 */
public final class ViewFadeUtils {

    private ViewFadeUtils() {
    }

    public static void fadeVisibility(final View view, final boolean visible) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (visible) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(300).start();
        } else {
            view.animate().alpha(0f).setDuration(300).withEndAction(() -> {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }).start();
        }
    }
}
