package app.call.connect;

import app.live.call.callback.AppUtils;
import app.analytics3.EventTracker;

/**
 * Ends the call as a timeout, logging the peer, country entry and last known presence.
 */
public class TimeoutRunnable implements Runnable {
    public final BaseCallFragment host;

    public TimeoutRunnable(BaseCallFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void run() {
        EventTracker.logExitCall(this.host.peerJid, "initiative", AppUtils.lookupCountryEntry(this.host.callPricer.country), this.host.presence);
        // error_reason is set before reportTimeout is called.
        this.host.eventParams.put("error_reason", "initiative");
        this.host.reportTimeout();
    }
}
