package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Static logging for the transport and download code: a tag (or the object that logs) and a
 * format with its arguments. Not the help chat's logger (app.chat.message.util.Logger), whose
 * callers log through an instance.
 */
public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void debug(String tag) {
        Log.d(tag, tag);
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void log(Object owner, String format, Object... args) {
        String tag = owner == null ? "Logger" : owner.getClass().getSimpleName();
        Log.d(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        return String.format(Locale.ENGLISH, format, args);
    }
}
