package com.live.videochat.utility;

/**
 * Layout direction of the current locale.
 */
public final class LayoutDirectionUtils {

    private LayoutDirectionUtils() {
    }

    public static boolean isRtlLayout() {
        return UIHelper.isRTL(null);
    }
}
