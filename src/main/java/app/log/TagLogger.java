/*
 * Wraps Android Log with a fixed tag; log writes a warning when the level is at most 3, and both
 * constructed levels, 1 when AppContext.debug is set and 3 otherwise, pass.
 */
package app.log;

import app.common.chat.util.AppContext;

import android.util.Log;

public class TagLogger {
    public final String tag;
    public int logLevel;

    static {
        new TagLogger(TagLogger.class.getSimpleName());
    }

    public TagLogger(String tag) {
        this.logLevel = AppContext.debug ? 1 : 3;
        this.tag = tag;
    }

    public void log(String message) {
        if (logLevel <= 3) {
            Log.w(tag, message);
        }
    }
}
