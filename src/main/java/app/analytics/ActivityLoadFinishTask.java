/*
 * Sends the load-finish timing event on whichever thread runs it, with the stored nanosecond
 * duration converted to whole milliseconds as the duration parameter.
 */
package app.analytics;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.analytics3.EventTracker;

public final class ActivityLoadFinishTask implements Runnable {
    public final long durationNanos;

    public ActivityLoadFinishTask(long durationNanos) {
        this.durationNanos = durationNanos;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long nanos = this.durationNanos;
        Map<String, String> newEventParams = EventTracker.newEventParams();
        // toMillis truncates, so 2,500,000 ns is sent as "2".
        newEventParams.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(nanos)));
        EventTracker.sendEvent("event_activity_detail_load_finish", newEventParams);
    }
}
