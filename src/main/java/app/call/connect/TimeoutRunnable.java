package app.call.connect;

import app.live.call.callback.AppUtils;
import app.analytics.events.AnalyticsLogger;

/**
 * Ends the call as a timeout, logging the peer, the seconds since the call started and the last
 * known presence.
 */
public class TimeoutRunnable implements Runnable {
    public final BaseCallFragment host;

    public TimeoutRunnable(BaseCallFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void run() {
        AnalyticsLogger.logVideoHangup(this.host.peerJid, "initiative", AppUtils.getElapsedSeconds(this.host.presenter.startTimeMillis), this.host.presence);
        // error_reason is set before reportTimeout is called.
        this.host.eventParams.put("error_reason", "initiative");
        this.host.reportTimeout();
    }
}
