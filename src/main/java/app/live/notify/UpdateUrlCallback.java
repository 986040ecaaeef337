/*
 * Finishes AnchorStatusManager.connect when the status URL had to be fetched. On success it opens
 * the socket with that URL and the saved live token; on failure it clears the token-request flag
 * and schedules a reconnect.
 */
package app.live.notify;

import com.live.videochat.module.api.ApiCallback;

public class UpdateUrlCallback implements ApiCallback {
    public final String token;
    public final AnchorStatusManager manager;

    public UpdateUrlCallback(AnchorStatusManager anchorStatusManager, String token) {
        this.manager = anchorStatusManager;
        this.token = token;
    }

    @Override
    public void onSuccess(Object result) {
        String url = (String) result;
        AnchorStatusManager.openWebSocket(this.manager, url, this.token);
    }

    @Override
    public void onFail(String reason) {
        AnchorStatusManager anchorStatusManager = this.manager;
        anchorStatusManager.isRequestingToken = false;
        anchorStatusManager.scheduleRetry();
    }
}
