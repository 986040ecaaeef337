package app.sensor;

import android.util.Log;

/**
 * Log output of the stats and lifecycle tracking in this package. Messages marked for the
 * console go to logcat at info level; the rest at debug level.
 */
public final class DebugLogger {
    private static final String TAG = "CallStats";

    /** When the last lifecycle event (going to foreground) was seen. */
    public static long lastEventTime;

    private DebugLogger() {
    }

    public static void log(String message) {
        log(message, false);
    }

    public static void log(String message, boolean toConsole) {
        if (toConsole) {
            Log.i(TAG, message);
        } else {
            Log.d(TAG, message);
        }
    }

    public static void log(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
