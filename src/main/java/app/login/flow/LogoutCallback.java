/*
 * Ends the logout chain by reporting success, with null, to the LogoutXmppCallback's callback,
 * whether the XMPP logout failed or succeeded.
 */
package app.login.flow;

import com.live.videochat.module.api.ApiCallback;

public class LogoutCallback implements ApiCallback {

    public LogoutCallback(LogoutXmppCallback logoutXmppCallback) {
        this.parent = logoutXmppCallback;
    }

    public final LogoutXmppCallback parent;

    @Override
    public void onFail(String reason) {
        this.parent.callback.onSuccess(null);
    }

    @Override
    public void onSuccess(Object result) {
        this.parent.callback.onSuccess(null);
    }
}
