/*
 * Receives a WebRTC stats array and keeps only the VideoBwe and ssrc entries, in their original
 * order. It passes them, wrapped in a StatsReportList, to the delegate's onSuccess. If no entry
 * matches or the delegate is null, nothing is reported, and onFailure is never called.
 */
package app.session;

import java.util.Vector;

import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

import app.signaling.Callback;
import app.stats.StatsReportList;

public final class StatsCallbackAdapter implements StatsObserver {

    public final Callback delegate;

    @Override
    public final void onComplete(StatsReport[] reports) {
        Vector<StatsReport> networkReports = new Vector<>();
        for (int i = 0; i < reports.length; i++) {
            if (reports[i].type.equals("VideoBwe") || reports[i].type.equals("ssrc"))
                networkReports.add(reports[i]);
        }
        if (networkReports.size() != 0) {
            final StatsReportList report = new StatsReportList(networkReports);
            if (delegate != null) {
                delegate.onSuccess(report);
            }
        }
    }

    public StatsCallbackAdapter(Callback callback) {
        delegate = callback;
    }
}
