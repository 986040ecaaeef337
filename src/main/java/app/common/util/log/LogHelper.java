package app.common.util.log;

import android.util.Log;

/** Debug log lines made of a message and a value. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void log(String message, int value, String tag) {
        Log.d(tag, message + value);
    }
}
