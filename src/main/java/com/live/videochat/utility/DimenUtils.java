package com.live.videochat.utility;

import android.content.Context;

import com.live.videochat.App;

/** Converts dp to pixels, rounded to the nearest pixel. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** With the app's resources; App.instance must be set. */
    public static int dpToPx(float dp) {
        return dpToPx(App.instance, dp);
    }

    public static int dpToPxApp(float dp) {
        return dpToPx(App.instance, dp);
    }
}
