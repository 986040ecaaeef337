/*
 * Takes the first MediaReport from a StatsSnapshot and passes it to a TimedCallback, together with
 * the milliseconds since callManager.startTime.
 */
package app.rtc.call;

import android.os.SystemClock;

import app.rtc.signaling.Callback;
import app.rtc.signaling.model.StatsSnapshot;

public class ConnectionStatsCallback implements Callback<StatsSnapshot> {
    public final CallManager callManager;
    public final CallManager.TimedCallback callback;

    public ConnectionStatsCallback(CallManager callManager, CallManager.TimedCallback callback) {
        this.callManager = callManager;
        this.callback = callback;
    }

    public void onSuccess(StatsSnapshot result) {
        // Read once at entry, so the elapsed time ignores how long the loop takes; for example,
        // 125000 minus a startTime of 120000 gives 5000.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With a null callback, snapshot or report list, nothing is reported, neither a result nor
        // a failure.
        if (this.callback != null && result != null && result.reports != null) {
            boolean none = false;

            for (int i = 0; i < result.reports.size(); ++i) {
                StatsSnapshot.StatsReport statsReport = result.reports.get(i);
                if (statsReport instanceof StatsSnapshot.MediaReport) {
                    StatsSnapshot.MediaReport status = (StatsSnapshot.MediaReport) statsReport;
                    long startTime = elapsedRealtime - this.callManager.startTime;
                    this.callback.onResult(status, startTime);
                    none = true;
                    break;
                }
            }

            // A snapshot without any MediaReport, including an empty list, ends in onFailure
            // instead of onResult.
            if (!none) {
                this.callback.onFailure(new NullPointerException("status is null"));
            }
        }

    }

    public void onFailure(Exception e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }

    }
}
