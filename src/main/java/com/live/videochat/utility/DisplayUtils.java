package com.live.videochat.utility;

import android.content.Context;
import android.util.TypedValue;

import com.live.videochat.App;

/**
 * Dimension conversions.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPxApp(float dp) {
        return dpToPx(App.instance, dp);
    }
}
