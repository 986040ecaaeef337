package app.usage.timer;

import app.config.AppConfig;
import app.lifecycle.AppForegroundTracker;

public final class CumulativeUsageTimer extends CooldownTimer implements AppForegroundTracker.AppLifecycleListener {

    public long minMillis;
    public long maxMillis;

    public CumulativeUsageTimer(long minMillis, long maxMillis) {
        // The contains check keeps this timer from registering twice for foreground and background
        // callbacks.
        if (!AppForegroundTracker.listeners.contains(this)) {
            AppForegroundTracker.listeners.add(this);
        }
        this.minMillis = minMillis;
        this.maxMillis = maxMillis;
    }

    // True while the stored foreground time plus the current session lies strictly between the two bounds
    @Override
    public boolean exceedsLimit() {
        // Example: 60000 stored plus a session started 30000 ms ago gives 90000, which lies inside
        // bounds 60000 and 120000.
        long newCumulativeTime = (lastStartMillis == 0L ? 0L : System.currentTimeMillis() - lastStartMillis) + AppConfig.getInstance().getLongOrDefault("cumulative_time");
        return newCumulativeTime > minMillis && newCumulativeTime < maxMillis;
    }

    @Override
    public void onBackground() {
        // A zero start means no foreground session since the last background, so nothing is added.
        if (lastStartMillis != 0L) {
            long newCumulativeTime = System.currentTimeMillis() - lastStartMillis + AppConfig.getInstance().getLongOrDefault("cumulative_time");
            AppConfig.getInstance().saveLong("cumulative_time", newCumulativeTime);
            lastStartMillis = 0L;
        }
    }

    @Override
    public void onForeground() {
        lastStartMillis = System.currentTimeMillis();
    }
}
