/*
 * Continues a login that the user confirmed in LoginResponseCallback's reminder dialog. It stores
 * the component config and the returned user, then switches the chat connection to that user. The
 * parent's callback gets the result only after loading has been dismissed.
 */
package app.migrate;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.account.SessionManager;

public final class LoginRunnable implements Runnable {
    public final LoginResponseCallback parent;
    public final VCProto.LoginResponse response;
    public final VCProto.UserInfo userInfo;

    public LoginRunnable(LoginResponseCallback loginResponseCallback, VCProto.LoginResponse loginResponse, VCProto.UserInfo userInfo2) {
        this.parent = loginResponseCallback;
        this.response = loginResponse;
        this.userInfo = userInfo2;
    }

    @Override
    public final void run() {
        this.parent.activity.hideLoading();
        SessionManager.pushComponentConfig(this.response.componentInfo);
        SessionManager.getInstance().setUserInfo(this.userInfo);
        VideoChatActivity videoChatActivity = this.parent.activity;
        VCProto.UserInfo userInfo2 = this.userInfo;
        // Wrapping the parent callback lets loading be dismissed on both success and failure
        // before the result is passed on. Success is always forwarded as null.
        LoginHelper.switchUserLogin(videoChatActivity, userInfo2.jid, userInfo2.vcToken, new ApiCallback() {
            @Override
            public final void onFail(String message) {
                LoginRunnable.this.parent.activity.dismissLoading();
                LoginRunnable.this.parent.callback.onFail(message);
            }

            @Override
            public final void onSuccess(Object result) {
                LoginRunnable.this.parent.activity.dismissLoading();
                LoginRunnable.this.parent.callback.onSuccess(null);
            }
        });
    }
}
