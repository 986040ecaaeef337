package app.util;

import android.app.Activity;

/** Lifecycle checks on activities before work touches their views. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True once the activity is destroyed (or null). */
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    /** True while the activity is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
