package rtc;

import app.call.CallManager;
import app.signaling.Callback;

/** Tells the call manager's listener whether the signaling connection came up. */
public class ConnectResultHandler implements Callback {
    public final CallManager manager;

    public ConnectResultHandler(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        // connected to the signaling server (twin: app.rtc.call.ConnectListener); the RTC messages of the call flow from now
        manager.setState(CallManager.CallState.CONNECTED);
        if (manager.listener != null) {
            manager.listener.onServerConnected();
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (manager.listener != null) {
            manager.listener.onServerDisconnected(e == null ? null : e.getMessage());
        }
    }
}
