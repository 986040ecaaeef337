/*
 * Filters a WebRTC stats result down to the reports of type VideoBwe or ssrc and passes them to
 * the callback's onSuccess as one StatsSnapshot. If no report matches, the callback is not called
 * at all, so a caller waiting on it receives nothing for that request.
 */
package app.webrtc.call;

import java.util.Vector;

import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

import app.rtc.signaling.Callback;
import app.rtc.signaling.model.StatsSnapshot;

public class StatsReportObserver implements StatsObserver {

    public final Callback listener;

    public StatsReportObserver(PeerConnectionClient session, Callback callback) {
        this.listener = callback;
    }

    @Override
    public void onComplete(StatsReport[] reports) {
        Vector<StatsReport> repts = new Vector<>();
        StatsSnapshot snap = null;
        for (int i = 0; i < reports.length; i++) {
            if (reports[i].type.equals("VideoBwe") || reports[i].type.equals("ssrc")) {
                repts.add(reports[i]);
            }
        }
        if (repts.size() != 0) {
            snap = new StatsSnapshot(repts);
            if (listener != null) listener.onSuccess(snap);
        }
    }
}
