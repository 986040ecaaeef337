/*
 * Handles the server's answer to an account migration, logging each outcome with the login type
 * and passing a failure straight to the wrapped callback. A success stores the refund-page flag,
 * the feature flags and the home tab language settings, and empties the clipboard. With user info
 * present, it then stores the component config and the user and switches the session through
 * LoginHelper.switchUserLogin, which receives the wrapped callback. Without user info it reports a
 * failure instead.
 */
package app.login.flow;

import app.migrate.LoginHelper;
import app.config.AppConfig;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.home.tabconfig.HomeTabConfig;
import app.live.call.callback.AppUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class MigrateLoginCallback implements ApiCallback {
    public final ApiCallback callback;
    public final VideoChatActivity activity;
    public final String loginType;

    public MigrateLoginCallback(String loginType, VideoChatActivity activity, ApiCallback callback) {
        this.loginType = loginType;
        this.activity = activity;

        this.callback = callback;
    }

    @Override
    public void onFail(String error) {
        EventTracker.logRemoveServiceResult(false, loginType);

        callback.onFail(error);
    }

    @Override
    public void onSuccess(Object object) {
        VCProto.MigrateResponse response = (VCProto.MigrateResponse) object;

        EventTracker.logRemoveServiceResult(true, loginType);

        // A null response stores false, which turns the refund-page flag off.
        AppConfig.getInstance().putBoolean("enable_about_refund_page",
                response != null && response.about);

        VCProto.UserInfo user = null;
        if (response != null) {
            SessionManager.getInstance().updateFeatureFlags(response.enableClub, response.enableLive, null);
            user = response.userInfo;

            HomeTabConfig.saveConfig(response.languageInfo);
        }


        // Replaces whatever is on the clipboard with an empty plain-text clip on every successful
        // response, including one without user info.
        ClipboardManager clipboard = (ClipboardManager)
                App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text_label", "");
        clipboard.setPrimaryClip(clip);

        // user is non-null only when response was non-null, so reading response.componentInfo here
        // cannot hit a null response. The user is stored before the switch call, so it is already
        // in place when that call runs.
        if (user != null) {
            SessionManager.applyComponentConfig(response.componentInfo);
            SessionManager.getInstance().setUserInfo(user);

            LoginHelper.switchUserLogin(activity, user.jid, user.vcToken, callback);
        } else {
            callback.onFail("migrateLogin empty user info");
        }
    }
}
