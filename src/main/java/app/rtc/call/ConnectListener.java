/*
 * Receives the result of a signaling connect. Success marks the call CONNECTED and reports
 * onServerConnected; failure reports onServerDisconnected and then starts releaseCall.
 */
package app.rtc.call;

import app.rtc.signaling.Callback;

public class ConnectListener implements Callback<String> {
    public final CallManager callManager;

    public ConnectListener(CallManager callManager) {
        this.callManager = callManager;
    }

    public void onSuccess(String result) {
        this.callManager.setState(CallManager.CallState.CONNECTED);
        if (this.callManager.callEvents != null) {
            this.callManager.callEvents.onServerConnected();
        }

    }

    public void onFailure(Exception error) {
        if (this.callManager.callEvents != null) {
            this.callManager.callEvents.onServerDisconnected("connect failed");
        }

        this.callManager.releaseCall();
    }
}
