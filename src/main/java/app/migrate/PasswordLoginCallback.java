/*
 * Handles the reply to a username and password login. Like LoginResponseCallback, it saves the
 * refund page flag, the club, live and match switches and the tab config. It then stores the
 * returned user and switches the chat connection through switchUserLogin, without any confirmation
 * step. When the reply or its user info is missing, the callback fails with "migrateLogin empty
 * user info". Server failures are passed through unchanged.
 */
package app.migrate;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.config.AppConfig;

import app.account.SessionManager;

import app.hometab.HomeTabManager;

public final class PasswordLoginCallback implements ApiCallback<VCProto.UserPwdLoginResponse> {
    public final VideoChatActivity activity;
    public final ApiCallback<Void> callback;

    public PasswordLoginCallback(VideoChatActivity videoChatActivity, ApiCallback<Void> apiCallback) {
        this.activity = videoChatActivity;
        this.callback = apiCallback;
    }

    @Override
    public final void onSuccess(VCProto.UserPwdLoginResponse userPwdLoginResponse) {
        // A null reply saves the flag as false and skips the session settings and the tab config.
        AppConfig.getInstance().saveBoolean("enable_about_refund_page", userPwdLoginResponse != null && userPwdLoginResponse.about);
        VCProto.UserInfo userInfo = null;
        if (userPwdLoginResponse != null) {
            SessionManager.getInstance().setClubAndLiveEnabled(userPwdLoginResponse.enableClub, userPwdLoginResponse.enableLive, userPwdLoginResponse.enableMatch);
            userInfo = userPwdLoginResponse.userInfo;
            HomeTabManager.saveTabConfig(userPwdLoginResponse.languageInfo);
        }
        // The component config is pushed before the user is stored, and both happen before the
        // chat switch reads the new jid and vcToken.
        if (userInfo != null) {
            SessionManager.pushComponentConfig(userPwdLoginResponse.componentInfo);
            SessionManager.getInstance().setUserInfo(userInfo);
            LoginHelper.switchUserLogin(activity, userInfo.jid, userInfo.vcToken, callback);
            return;
        }
        callback.onFail("migrateLogin empty user info");
    }

    @Override
    public final void onFail(String message) {
        callback.onFail(message);
    }
}
