/*
 * Sends the load-start timing event, with the duration in whole milliseconds and the user agent
 * held by the tracker that created it.
 */
package app.analytics;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.analytics3.EventTracker;

public final class ActivityLoadStartTask implements Runnable {
    public final long durationNanos;
    public final ActivityLoadTracker tracker;

    public ActivityLoadStartTask(ActivityLoadTracker activityLoadTracker, long durationNanos) {
        this.tracker = activityLoadTracker;
        this.durationNanos = durationNanos;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityLoadTracker activityLoadTracker = this.tracker;
        long nanos = this.durationNanos;
        // Read when the task runs, not when it was created, so a user agent set on the tracker
        // after posting is the one sent.
        String userAgent = activityLoadTracker.userAgent;
        Map<String, String> newEventParams = EventTracker.newEventParams();
        newEventParams.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(nanos)));
        newEventParams.put("userAgent", userAgent);
        EventTracker.sendEvent("event_activity_detail_load_start", newEventParams);
    }
}
