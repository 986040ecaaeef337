/*
 * Turns a stats result into a single audio report for a CallManager.StatsCallback. onSuccess takes
 * the first AudioStats entry in the StatsReportList and passes it on with the time elapsed since
 * manager.startTime. If the list has no audio entry, it reports a failure instead. Failures from
 * the stats source are passed straight through.
 */
package app.call;

import android.os.SystemClock;

import app.signaling.Callback;

import app.stats.StatsReportList;

public final class AudioStatsHandler implements Callback {
    public final CallManager manager;
    public final CallManager.StatsCallback callback;


    public AudioStatsHandler(CallManager manager, CallManager.StatsCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }


    @Override
    public void onSuccess(Object o) {
        StatsReportList list = (StatsReportList) o;

        // The clock is read once, before the loop, so the elapsed time reflects when the result
        // arrived. It only makes sense if startTime also holds an elapsedRealtime reading, for
        // example 4500 - 1000 gives 3500 ms.
        long predictionTimeMS = SystemClock.elapsedRealtime();
        // With no callback, a null list or null reports, nothing is called at all, neither onStats
        // nor onFailure.
        if (callback != null && list != null && list.reports != null) {
            boolean found = false;
            for (int i = 0; i < list.reports.size(); i++) {
                StatsReportList.StatsReport report = list.reports.get(i);

                if (report instanceof StatsReportList.AudioStats) {
                    long time = predictionTimeMS - manager.startTime;

                    StatsReportList.AudioStats stat = (StatsReportList.AudioStats) report;
                    callback.onStats(stat, time);
                    found = true;
                    // Only the first audio report is delivered; later ones in the same list are
                    // ignored.
                    break;
                }

            }

            if (!found) {
                NullPointerException error = new NullPointerException("status is null");
                callback.onFailure(error);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
