/*
 * Sends analytics events for a web page's load stages. Each stage event goes out at most once per
 * sequential use, with the duration since startTime in milliseconds. The static reportError method
 * sends page errors directly.
 */
package app.activity.page2;

import app.analytics3.EventTracker;
import app.webview.client.WebError;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PageLoadTracker {

    /**
     * Each flag is cleared on the first call to its method, so later calls return early.
     */
    public volatile boolean firstTrackPending = true;
    public volatile boolean loadStartPending = true;
    public volatile boolean loadFinishPending = true;

    public Activity activity;

    /**
     * Nanosecond baseline from System.nanoTime(); the owner must set it before tracking, or
     * durations come out as raw nanoTime values.
     */
    public long startTime;

    public String userAgent;

    public PageLoadTracker(Activity activity) {
        this.activity = activity;
    }

    public static void reportError(WebError error) {
        int errorCode = error.errorCode;
        String description = error.detail;
        Map<String, String> params = EventTracker.createEventParams();
        params.put("errorCode", String.valueOf(errorCode));
        params.put("description", description);
        EventTracker.sendEvent("event_activity_error", params);

    }

    public void trackLoadStart(String url) {
        if (!loadStartPending) {
            return;
        }
        // The flag is cleared before the activity check, so a call made while the activity is
        // finishing loses that event for good.
        loadStartPending = false;
        // Measured on the calling thread before posting, so UI queue delay is not counted: start
        // 1,000,000,000 ns, now 1,250,000,000 ns gives "250".
        long ns = System.nanoTime() - startTime;
        try {
            if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed()) {
                return;
            }
            this.activity.runOnUiThread(() -> {
                // userAgent is read when the runnable runs, so a value set after the call but
                // before the UI thread runs it is still used.
                String ua = userAgent;
                Map<String, String> params = EventTracker.createEventParams();
                params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(ns)));
                params.put("userAgent", ua);
                EventTracker.sendEvent("event_activity_detail_load_start", params);
            });
        } catch (Exception e) {

        }

    }

    public void trackLoadFinish(String url) {
        if (!loadFinishPending) {
            return;
        }
        loadFinishPending = false;
        long ns = System.nanoTime() - startTime;
        try {
            if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed()) {
                return;
            }
            this.activity.runOnUiThread(() -> {
                Map<String, String> params = EventTracker.createEventParams();
                params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(ns)));
                EventTracker.sendEvent("event_activity_detail_load_finish", params);
            });
        } catch (Exception e) {

        }

    }

    public void trackFirstDraw() {
        if (!firstTrackPending) {
            return;
        }

        firstTrackPending = false;
        long ns = System.nanoTime() - startTime;
        try {
            if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed()) {
                return;
            }
            this.activity.runOnUiThread(() -> {
                Map<String, String> params = EventTracker.createEventParams();
                params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(ns)));
                EventTracker.sendEvent("event_activity_detail_first_track", params);
            });

        } catch (Exception e) {

        }
    }

}
