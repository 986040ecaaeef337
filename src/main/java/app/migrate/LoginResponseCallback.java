/*
 * Handles the server login reply. It saves the refund page flag, the club, live and match switches
 * and the tab config, then logs the returned user into chat through switchUserLogin. If the login
 * carries a token, the stored user has role 3 and the returned jid differs from that token, a
 * confirmation dialog is shown instead. LoginRunnable continues the login only after the user
 * confirms. A reply without user info fails with "empty user info".
 */
package app.migrate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.config.AppConfig;

import app.account.SessionManager;

import app.hometab.HomeTabManager;

public final class LoginResponseCallback implements ApiCallback<VCProto.LoginResponse> {
    public final LoginParams loginParams;
    public final VideoChatActivity activity;
    public final ApiCallback<Void> callback;

    public LoginResponseCallback(LoginParams loginParams2, VideoChatActivity videoChatActivity, ApiCallback<Void> apiCallback) {
        this.loginParams = loginParams2;
        this.activity = videoChatActivity;
        this.callback = apiCallback;
    }

    @Override
    public final void onSuccess(VCProto.LoginResponse loginResponse) {
        VCProto.UserInfo userInfo = null;
        // The flag is saved as false when the reply is null.
        AppConfig.getInstance().saveBoolean("enable_about_refund_page", loginResponse != null && loginResponse.about);
        VCProto.UserInfo userInfo2 = null;
        if (loginResponse != null) {
            SessionManager.getInstance().setClubAndLiveEnabled(loginResponse.enableClub, loginResponse.enableLive, loginResponse.enableMatch);
            userInfo2 = loginResponse.userInfo;
            HomeTabManager.saveTabConfig(loginResponse.languageInfo);
        }
        if (userInfo2 != null) {
            // The stored user is read only when loginParams has a non-empty token. Without a token
            // the role check below is skipped. When no user is stored, the role counts as 0, so
            // the check does not trigger.
            if (!TextUtils.isEmpty(loginParams.token)) {
                VCProto.UserInfo userInfo3 = SessionManager.getInstance().getUserInfo();
                if (userInfo3 != null) {
                    userInfo = userInfo3;
                }
                // A stored user of role 3 is about to be replaced by another account: ask first
                if ((userInfo != null ? userInfo.role : 0) == 3 && !TextUtils.equals(userInfo2.jid, loginParams.token)) {
                    // Loading is dismissed while the dialog waits. "yes" closes the dialog and
                    // runs LoginRunnable. "no" runs NoOpRunnable, so nothing is stored and the
                    // callback is not called on that choice.
                    activity.dismissLoading();
                    LoginRunnable loginRunnable = new LoginRunnable(this, loginResponse, userInfo2);
                    NoOpRunnable noOpRunnable = new NoOpRunnable();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_login_reminder, null);
                    builder.setView(view);
                    AlertDialog dialog = builder.create();
                    ((TextView) view.findViewById(R.id.body)).setText(R.string.login_reminder);
                    view.findViewById(R.id.no).setOnClickListener(new DismissClickListener(dialog, noOpRunnable));
                    view.findViewById(R.id.yes).setOnClickListener(new DismissActionClickListener(dialog, loginRunnable));
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
            }
            // On the direct path, the component config and the user are stored before the chat
            // switch, so switchUserLogin runs against the new session data.
            SessionManager.pushComponentConfig(loginResponse.componentInfo);
            SessionManager.getInstance().setUserInfo(userInfo2);
            LoginHelper.switchUserLogin(activity, userInfo2.jid, userInfo2.vcToken, callback);
            return;
        }
        callback.onFail("empty user info");
    }

    @Override
    public final void onFail(String message) {
        callback.onFail(message);
    }
}
