package chat.model;

import app.chat.filter.FilterResult;

/**
 * The word-filter result stored with a text message (its "sensitive_info"): bit 2 is set by the
 * offline (mask) patterns, bit 3 by the porn (replace) patterns (TextFilter).
 */
public class SensitiveInfo extends FilterResult {

    public boolean isOffline() {
        return hasFlag(2);
    }

    public boolean isPorn() {
        return hasFlag(3);
    }
}
