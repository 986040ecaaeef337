/*
 * Runs after the first logout request. On success it marks an anchor user offline, then logs out
 * of XMPP with the stored lifecycle transformer, and LogoutCallback reports success either way. A
 * failure of the first request goes straight to the callback.
 */
package app.login.flow;

import com.trello.rxlifecycle2.LifecycleTransformer;

import app.account.SessionManager;
import app.live.notify.AnchorStatusManager;
import app.chat.model.PresenceState;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;

public final class LogoutXmppCallback implements ApiCallback {

    public LogoutXmppCallback(LifecycleTransformer requestTag, ApiCallback apiCallback) {
        this.requestTag = requestTag;
        this.callback = apiCallback;
    }

    public final LifecycleTransformer requestTag;

    public final ApiCallback callback;

    public void onFail(String reason) {
        this.callback.onFail(reason);
    }

    public void onSuccess(Object result) {
        if (SessionManager.isCurrentUserAnchor()) {
            AnchorStatusManager.getInstance().updateStatus(PresenceState.offline, 0, "");
        }
        ApiHelper.logoutXMPP(this.requestTag, new LogoutCallback(this));
    }
}
