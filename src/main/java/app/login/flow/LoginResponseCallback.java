/*
 * Handles a login response by saving the refund-page flag, feature flags and language tab config.
 * It then switches the chat login with the returned user, unless a stored role-3 user is present
 * and the expected jid differs from the new one; in that case a reminder dialog is shown first.
 * The dialog's yes button runs a ChatJoinTask that repeats the config and switch steps, and the no
 * button only closes it. A missing response or user info fails the callback.
 */
package app.login.flow;

import app.migrate.LoginHelper;
import app.account.SessionManager;
import app.config.AppConfig;
import app.home.tabconfig.HomeTabConfig;
import app.live.call.callback.AppUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class LoginResponseCallback implements ApiCallback {

    public LoginResponseCallback(PromptInfo timer, VideoChatActivity videoChatActivity, ApiCallback apiCallback) {
        this.owner = timer;
        this.activity = videoChatActivity;
        this.callback = apiCallback;
    }

    /**
     * Supplies the expected jid through its positiveText. An empty value skips the reminder check
     * entirely.
     */
    public final PromptInfo owner;

    public final VideoChatActivity activity;

    public final ApiCallback callback;

    public void onFail(String reason) {
        this.callback.onFail(reason);
    }

    public void onSuccess(Object result) {
        VCProto.UserInfo userInfo;
        VCProto.LoginResponse loginResponse = (VCProto.LoginResponse) result;
        // A null response stores false for the refund-page flag.
        AppConfig.getInstance().putBoolean2("enable_about_refund_page", loginResponse != null ? loginResponse.about : false);

        if (loginResponse != null) {
            SessionManager.getInstance().updateFeatureFlags(loginResponse.enableClub, loginResponse.enableLive, Boolean.valueOf(loginResponse.enableMatch));
            HomeTabConfig.saveConfig(loginResponse.languageInfo);
            userInfo = loginResponse.userInfo;
        } else {
            userInfo = null;
        }
        if (userInfo != null) {
            if (!TextUtils.isEmpty(this.owner.positiveText)) {
                // The stored user is read before setUserInfo replaces it. With no stored user the
                // role counts as 0, which never shows the dialog.
                VCProto.UserInfo storedUserInfo = SessionManager.getInstance().getUserInfo();
                // Ask before switching to an account other than the expected one.
                if ((storedUserInfo != null ? storedUserInfo.role : 0) == 3 && !TextUtils.equals(userInfo.jid, this.owner.positiveText)) {
                    // Loading is dismissed while the dialog waits. The dialog is not cancelable,
                    // so only yes or no closes it, and the return skips the immediate switch
                    // below.
                    this.activity.dismissLoading();
                    VideoChatActivity videoChatActivity = this.activity;
                    ChatJoinTask chatJoinTask = new ChatJoinTask(this, loginResponse, userInfo);
                    MinuteTickHandler minuteTickHandler = new MinuteTickHandler(this);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(videoChatActivity);
                    View view = LayoutInflater.from(videoChatActivity).inflate(R.layout.dialog_login_reminder, (ViewGroup) null);
                    builder.setView(view);
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    ((TextView) view.findViewById(R.id.body)).setText(R.string.login_reminder);
                    view.findViewById(R.id.no).setOnClickListener(new NoButtonListener(dialog, minuteTickHandler));
                    view.findViewById(R.id.yes).setOnClickListener(new YesButtonListener(dialog, chatJoinTask));
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
            }
            // Component config and user info are stored before switchUserLogin, which receives the
            // caller's callback directly.
            SessionManager.applyComponentConfig(loginResponse.componentInfo);
            SessionManager.getInstance().setUserInfo(userInfo);
            LoginHelper.switchUserLogin(this.activity, userInfo.jid, userInfo.vcToken, this.callback);
            return;
        }
        // Reached when the response or its user info is null.
        this.callback.onFail("empty user info");
    }
}
