package app.live.notify;

import com.live.videochat.module.api.ApiCallback;

/**
 * Finishes connect once the update URL is fetched, reusing the token. On failure it clears the
 * in-flight flag and schedules a reconnect.
 */
public class UpdateUrlCallback implements ApiCallback {
    public final String token;
    public final AnchorStatusManager manager;

    public UpdateUrlCallback(AnchorStatusManager anchorStatusManager, String str) {
        this.manager = anchorStatusManager;
        this.token = str;
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        AnchorStatusManager.openWebSocket(this.manager, str, this.token);
    }

    @Override
    public void onFail(String str) {
        AnchorStatusManager anchorStatusManager = this.manager;
        anchorStatusManager.isRequestingToken = false;
        anchorStatusManager.scheduleRetry();
    }
}
