/*
 * Tracks total foreground time across sessions in the "cumulative_time" preference. Lifecycle
 * callbacks add each foreground stretch to the total when the app goes to the background.
 * isExpired is redefined here. It reports whether that total, plus the current unsaved stretch,
 * falls inside a window, not whether a timeout has passed.
 */
package app.live.call.hunting;

import app.config.AppConfig;
import lifecycle.ActivityLifecycleTracker;

public class CumulativeTimeWindow extends CountdownTimer implements ActivityLifecycleTracker.ForegroundListener {

    public long windowStart;
    public long windowEnd;

    public CumulativeTimeWindow(long start, long end) {
        // Joining the shared static listener list is what delivers onForeground and onBackground.
        // The contains check keeps the same instance from being added twice.
        if (!ActivityLifecycleTracker.listeners.contains(this)) {
            ActivityLifecycleTracker.listeners.add(this);
        }
        windowStart = start;
        windowEnd = end;
    }

    @Override
    public void onForeground() {
        startedAt = System.currentTimeMillis();
    }

    @Override
    public void onBackground() {
        // startedAt is 0 before the first foreground and after each background, so nothing is
        // added twice.
        if (startedAt != 0) {
            long elapsed = System.currentTimeMillis() - startedAt;
            // The stored total persists across instances and runs, so every instance adds to one
            // shared sum.
            long cumulative = AppConfig.getInstance().getLongPref("cumulative_time") + elapsed;
            AppConfig.getInstance().putLong("cumulative_time", cumulative);
            startedAt = 0;
        }
    }

    // True while the accumulated foreground time lies strictly inside the window.
    @Override
    public boolean isExpired() {
        long elapsed = startedAt == 0 ? 0 : System.currentTimeMillis() - startedAt;
        long cumulative = AppConfig.getInstance().getLongPref("cumulative_time") + elapsed;
        // Example: with a window of 60000 to 120000, a stored 30000 plus a current 30001 gives
        // 60001, which is inside the window.
        return cumulative > windowStart && cumulative < windowEnd;
    }
}
