/*
 * Goes on to the chat login with the stored jid and token, whatever the previous request returned.
 * Only the result of AppUtils.loginChat reaches the caller's callback.
 */
package app.login.flow;

import app.live.call.callback.AppUtils;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiCallback;

public final class VcTokenCallback implements ApiCallback {

    public VcTokenCallback(VideoChatActivity videoChatActivity, String userJid, String token, ApiCallback apiCallback) {
        this.activity = videoChatActivity;
        this.jid = userJid;
        this.vcToken = token;
        this.callback = apiCallback;
    }

    public final VideoChatActivity activity;

    public final String jid;

    public final String vcToken;

    public final ApiCallback callback;

    @Override
    public void onFail(String reason) {
        // The failure reason is dropped here.
        AppUtils.loginChat(this.activity, this.jid, this.vcToken, this.callback);
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils.loginChat(this.activity, this.jid, this.vcToken, this.callback);
    }
}
