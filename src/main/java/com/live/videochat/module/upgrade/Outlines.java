package com.live.videochat.module.upgrade;

import java.util.Map;

/**
 * Event parameter helper: one text value and one flag (as "true"/"false") put together.
 */
public final class Outlines {

    private Outlines() {
    }

    public static void putWithFlag(Map<String, String> params, String key, String value, boolean flag, String flagKey) {
        params.put(key, value);
        params.put(flagKey, String.valueOf(flag));
    }
}
