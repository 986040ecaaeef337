/*
 * Measures the time from startTime to each of three milestones and posts each result to the
 * activity's UI thread, where a small task sends the analytics event. Each report method acts at
 * most once per tracker. reportLoadStart passes the tracker itself so its task can read userAgent.
 */
package app.analytics;

import android.app.Activity;

/**
 * Reports three one-shot timing events, each measured from startTime. startTime must be set
 * before any report.
 */
public final class ActivityLoadTracker {
    public Activity activity;
    /**
     * Each flag starts true and is only ever set false, so a tracker reports each event at most
     * once; reporting again needs a new tracker.
     */
    public volatile boolean firstTrackPending = true;
    public volatile boolean loadStartPending = true;
    public volatile boolean loadFinishPending = true;
    public long startTime;
    public String userAgent;

    public ActivityLoadTracker(Activity activity) {
        this.activity = activity;
    }

    public final void reportLoadFinish() {
        if (this.loadFinishPending) {
            // Cleared before the activity checks, so a call made while the activity is null,
            // finishing or destroyed drops this event for good instead of retrying later.
            this.loadFinishPending = false;
            // Taken here rather than in the task, so the duration ends at this call; e.g.
            // startTime 1,000,000,000 and nanoTime 1,250,000,000 give 250,000,000 ns, sent as 250
            // ms.
            long nanoTime = System.nanoTime() - this.startTime;
            // Any exception from the activity calls is swallowed, so a failed report leaves no
            // trace.
            try {
                Activity activity = this.activity;
                if (activity != null) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (!this.activity.isDestroyed()) {
                        this.activity.runOnUiThread(new ActivityLoadFinishTask(nanoTime));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void reportLoadStart() {
        if (this.loadStartPending) {
            this.loadStartPending = false;
            long nanoTime = System.nanoTime() - this.startTime;
            try {
                Activity activity = this.activity;
                if (activity != null) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (!this.activity.isDestroyed()) {
                        this.activity.runOnUiThread(new ActivityLoadStartTask(this, nanoTime));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void reportFirstTrack() {
        if (this.firstTrackPending) {
            this.firstTrackPending = false;
            long nanoTime = System.nanoTime() - this.startTime;
            try {
                Activity activity = this.activity;
                if (activity != null) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (!this.activity.isDestroyed()) {
                        this.activity.runOnUiThread(new ActivityFirstTrackTask(nanoTime));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
