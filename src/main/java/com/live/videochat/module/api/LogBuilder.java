package com.live.videochat.module.api;

import android.util.Log;

/**
 * Builds a log line from a prefix and a message and writes it under a tag.
 */
public final class LogBuilder {
    private LogBuilder() {
    }

    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String appendAndLog(StringBuilder builder, String message, String tag) {
        String line = builder.append(message).toString();
        Log.w(tag, line);
        return line;
    }
}
