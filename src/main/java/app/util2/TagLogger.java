/*
 * Wraps android.util.Log for one tag, with level 1 in debug builds and 3 otherwise; warn logs
 * while the level is at most 3.
 */
package app.util2;

import android.util.Log;

import app.common.chat.util.AppContext;

public final class TagLogger {
    public final String tag;
    public int logLevel;

    public TagLogger(String tag) {
        this.tag = tag;
        this.logLevel = AppContext.debug ? 1 : 3;
    }

    public final void warn(String text) {
        if (this.logLevel <= 3) {
            Log.w(this.tag, text);
        }
    }

}
