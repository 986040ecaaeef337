package com.live.videochat.utility;

import com.live.videochat.model.UserProfile;

import app.util.TimeFormatter;

/**
 * Time formatting under the names the screens use; the work is TimeFormatter's.
 */
public final class TimeUtils {

    /** Dates only (today shows the time). */
    public static final TimeFormatter.DateFormatter dateFormatter = TimeFormatter.dateOnlyFormatter;
    /** Dates with their time, today and yesterday by name. */
    public static final TimeFormatter.DateFormatter relativeFormatter = TimeFormatter.dateTimeFormatter;

    private TimeUtils() {
    }

    public static String formatRelativeDate(long timestamp, TimeFormatter.DateFormatter formatter) {
        return TimeFormatter.formatRelative(timestamp, formatter);
    }

    public static String formatDuration(long duration) {
        return TimeFormatter.formatDuration(duration);
    }

    public static String formatHms(long timeMillis) {
        return TimeFormatter.formatHms(timeMillis);
    }

    public static int getAge(long currentTimeMillis, UserProfile.Birthday birthday) {
        return TimeFormatter.getAge(currentTimeMillis, birthday);
    }
}
