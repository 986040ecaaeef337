/*
 * Finishes a connect when the status URL had to be fetched: success passes the returned URL and
 * the held token to connectWebSocket, and failure clears the pending flag and schedules a retry.
 */
package app.anchor;

import com.live.videochat.module.api.ApiCallback;

public final class StatusUrlCallback implements ApiCallback {
    public final AnchorStatusManager manager;
    public final String token;

    public StatusUrlCallback(AnchorStatusManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    public void onSuccess(Object result) {
        AnchorStatusManager.connectWebSocket(this.manager, (String) result, this.token);
    }

    public void onFail(String error) {
        this.manager.connecting = false;
        this.manager.scheduleRetry();
    }
}
