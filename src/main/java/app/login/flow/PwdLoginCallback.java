/*
 * Handles a username-password login response like the plain login path, but without the reminder
 * dialog. It saves the refund-page flag, feature flags and language tab config, stores component
 * config and user info, then switches the chat login with the caller's callback. A null response
 * or missing user info fails with a fixed message.
 */
package app.login.flow;

import app.migrate.LoginHelper;
import app.account.SessionManager;
import app.config.AppConfig;
import app.home.tabconfig.HomeTabConfig;
import app.live.call.callback.AppUtils;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class PwdLoginCallback implements ApiCallback {

    public PwdLoginCallback(VideoChatActivity videoChatActivity, ApiCallback apiCallback) {
        this.activity = videoChatActivity;
        this.callback = apiCallback;
    }

    public final VideoChatActivity activity;

    public final ApiCallback callback;

    public void onFail(String reason) {
        this.callback.onFail(reason);
    }

    public void onSuccess(Object result) {
        VCProto.UserInfo userInfo;
        VCProto.UserPwdLoginResponse userPwdLoginResponse = (VCProto.UserPwdLoginResponse) result;
        // A null response stores false for the flag.
        AppConfig.getInstance().putBoolean2("enable_about_refund_page", userPwdLoginResponse != null ? userPwdLoginResponse.about : false);

        if (userPwdLoginResponse != null) {
            SessionManager.getInstance().updateFeatureFlags(userPwdLoginResponse.enableClub, userPwdLoginResponse.enableLive, Boolean.valueOf(userPwdLoginResponse.enableMatch));
            HomeTabConfig.saveConfig(userPwdLoginResponse.languageInfo);
            userInfo = userPwdLoginResponse.userInfo;
        } else {
            userInfo = null;
        }
        if (userInfo != null) {
            // userPwdLoginResponse is non-null here because userInfo was taken from it.
            SessionManager.applyComponentConfig(userPwdLoginResponse.componentInfo);
            SessionManager.getInstance().setUserInfo(userInfo);
            LoginHelper.switchUserLogin(this.activity, userInfo.jid, userInfo.vcToken, this.callback);
            return;
        }
        this.callback.onFail("migrateLogin empty user info");
    }
}
