package com.live.videochat.utility;

import java.util.Locale;

/**
 * Formatting of durations for display.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** A duration in seconds as m:ss (or h:mm:ss from an hour up). */
    public static String formatTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%d:%02d", m, s);
    }
}
