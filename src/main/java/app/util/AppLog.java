/*
 * Logging helpers that tag messages with the calling code's thread, class, method, file and line.
 * logError writes the throwable's stack trace plus the extra arguments as one error entry under a
 * fixed tag.
 */
package app.util;

import android.util.Log;

import java.util.Arrays;

public class AppLog {
    public static int logError(Throwable tr, String... args) {
        // Arrays.toString renders the varargs as [a, b]; with no arguments it appends [].
        return Log.e("VideoChat", format(null, Log.getStackTraceString(tr) + "\n" + Arrays.toString(args)));
    }

    public static String format(String tag, String message) {
        if (tag == null) {
            // Without a tag the caller location leads the message; with a tag it trails it.
            return getCallerLocation() + "[MESSAGE] " + message + "\n ";
        }

        return "[" + tag + "] " + message + getCallerLocation();
    }

    public static String getCallerLocation() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        // frame 3 is the code that called the public logging method
        if (stackTrace.length <= 3) {
            return "";
        }

        return " at  "
                + "[Thread:" + Thread.currentThread().getName() + "] "
                + stackTrace[3].getClassName() + "." + stackTrace[3].getMethodName() + "(" + stackTrace[3].getFileName() + ":" + stackTrace[3].getLineNumber() + ")\n";
    }
}
