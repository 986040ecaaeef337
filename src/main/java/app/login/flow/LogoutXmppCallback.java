package app.login.flow;

import com.trello.rxlifecycle2.LifecycleTransformer;

import app.account.SessionManager;
import app.live.notify.AnchorStatusManager;
import app.chat.model.PresenceState;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;

/**
 * After the server logout succeeds, it marks an anchor offline and then logs out of chat. A server
 * failure skips both.
 */
public final class LogoutXmppCallback implements ApiCallback {

    public LogoutXmppCallback(LifecycleTransformer tag, ApiCallback apiCallback) {
        this.xmpp = tag;
        this.callback = apiCallback;
    }

    public final LifecycleTransformer xmpp;

    public final ApiCallback callback;

    public void onFail(String str) {
        this.callback.onFail(str);
    }

    public void onSuccess(Object obj) {
        if (SessionManager.isCurrentUserAnchor()) {
            AnchorStatusManager.getInstance().updateStatus(PresenceState.offline, 0, "");
        }
        // LogoutCallback reports success either way.
        ApiHelper.logoutXMPP(this.xmpp, new LogoutCallback(this));
    }
}
