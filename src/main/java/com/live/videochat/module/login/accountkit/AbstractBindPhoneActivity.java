/*
 * Base activity that verifies a phone number through the Facebook Account Kit phone flow and then
 * asks the server to bind that number to the user. startAccountKitLogin stores the launch in
 * pendingLaunch and either asks for the phone-state permission first (request 4097) or starts
 * AccountKitActivity at once with request code 2. Code-2 results go to handleLoginResult, which
 * subclasses may override. A token leads to fetchAccountAndBind, whose reply is handled by
 * PhoneBindCallback. source and dismissListener are shared with BindPhoneDialog and
 * PhoneBindCallback: each dialog shown receives the current dismissListener, and the field is then
 * cleared.
 */
package com.live.videochat.module.login.accountkit;

import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.utility.PermissionUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import com.trello.rxlifecycle2.android.ActivityEvent;
import app.task.TaskResultHandler;

public abstract class AbstractBindPhoneActivity<T extends ViewDataBinding> extends VideoChatActivity<T> {
    /**
     * first is the activity to launch from and second is the Account Kit intent; they are kept so
     * the launch can resume after the permission answer.
     */
    public TaskResultHandler pendingLaunch;
    public String source = null; //电话登录来源
    /**
     * Given to the next BindPhoneDialog shown from the bind flow and then set to null, so only one
     * dialog carries it.
     */
    public app.login.phonebind.result.PhoneBindDialog.DismissListener dismissListener; //绑定手机登录弹窗关闭的监听

    @Override
    public final boolean isHomeScreen() {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: AccountKit 登录页的请求码
        if (requestCode != 2) {
            return;
        }
        handleLoginResult(data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 4097: 读取手机状态权限的请求码
        if (requestCode != 4097) {
            return;
        }
        // The launch happens whatever grantResults holds, so a denied permission still opens the
        // Account Kit screen. If pendingLaunch is null, nothing happens.
        if (this.pendingLaunch != null) {
            AbstractBindPhoneActivity act = (AbstractBindPhoneActivity) this.pendingLaunch.first;
            act.startActivityForResult((Intent) this.pendingLaunch.second, 2);
        }
    }

    /**
     * A missing result, a result where wasCancelled() is true, or a result with an error is ignored here.
     * Only a result with an access token goes on to the account fetch.
     */
    public void handleLoginResult(Intent data) {
        Parcelable parcelableExtra;
        AccountKitLoginResult loginResult;
        if (data != null
                && (parcelableExtra = data.getParcelableExtra("account_kit_log_in_result")) instanceof AccountKitLoginResult) {
            loginResult = (AccountKitLoginResult) parcelableExtra;
        } else {
            loginResult = null;
        }
        if (loginResult == null || loginResult.wasCancelled() || loginResult.getError() != null) {
            return;
        }
        // A result with no error and no token shows the fail dialog with code -1, no listener and
        // no finish on dismiss.
        AccessToken accessToken = loginResult.getAccessToken();
        if (accessToken != null) {
            fetchAccountAndBind(accessToken, false);
        } else {
            // Passing null here leaves the stored dismissListener in place for a later dialog.
            BindPhoneDialog.show(this, BindPhoneDialog.TYPE_FAIL, -1, false, null, source);
        }
    }

    public void startAccountKitLogin() {
        Intent intent = new Intent(this, AccountKitActivity.class);
        // The TOKEN response type makes the result carry an AccessToken, which is what
        // handleLoginResult reads.
        AccountKitActivity.ResponseType loginType = AccountKitActivity.ResponseType.TOKEN;
        // Phone login with the Facebook and voice-callback notification channels, in that order.
        ThemeUIManager themeUIManager = new ThemeUIManager(-1);
        AccountKitConfiguration configuration = new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, loginType)
                .setUIManager(themeUIManager)
                .setFacebookNotificationsEnabled(true)
                .setVoiceCallbackNotificationsEnabled(true)
                .setReadPhoneStateEnabled(true)
                .setEnableInitialSmsButton(false)
                .build();
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configuration);
        this.pendingLaunch = new TaskResultHandler(this, intent, 3);
        List<String> permList = new ArrayList<>();
        // Phone-state permission is requested only when read-phone-state is enabled and Google Play
        // services report a status other than 0 (SUCCESS).
        if (configuration.isReadPhoneStateEnabled()
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0) {
            permList.add("android.permission.READ_PHONE_STATE");
        }
        if (!permList.isEmpty()) {
            // The answer arrives in onRequestPermissionsResult under 4097, which then performs the
            // stored launch.
            PermissionUtils.requestPermissionsSafely(this, permList.toArray(new String[permList.size()]), 4097);
        } else {
            // With no permission to ask for, the stored intent is launched at once with request
            // code 2, so onActivityResult will see it.
            AbstractBindPhoneActivity act = (AbstractBindPhoneActivity) this.pendingLaunch.first;
            act.startActivityForResult((Intent) this.pendingLaunch.second, 2);
        }
    }

    /**
     * finishOnDismiss is forwarded to every dialog shown from this flow; the transparent subclass
     * passes true so its dialog also closes it. Loading shown here is dismissed by the error
     * branch or by PhoneBindCallback.
     */
    public final void fetchAccountAndBind(final AccessToken token, final boolean finishOnDismiss) {
        showLoading();
        AccountKitCallback<Account> accountCallback = new AccountKitCallback<Account>() {

            @Override
            public void onError(AccountKitError error) {
                dismissLoading();
                Objects.toString(error);
                BindPhoneDialog.show(AbstractBindPhoneActivity.this, BindPhoneDialog.TYPE_FAIL, -1,
                        finishOnDismiss, dismissListener, source);
                // Cleared after the hand-off so a later dialog does not get the same listener.
                dismissListener = null;
            }

            @Override
            public void onSuccess(Account account) {
                // Bound until DESTROY; the phone number comes from the fetched account, while the
                // token string and account id come from the token argument.
                ApiHelper.requestPhoneBinding(AbstractBindPhoneActivity.this.bindUntilEvent(ActivityEvent.DESTROY),
                        new PhoneBindCallback(AbstractBindPhoneActivity.this, finishOnDismiss), token.getToken(),
                        account.getPhoneNumber().toString(), token.getAccountId());
            }
        };
        // 用当前 AccountKit 登录态拉取账号信息
        // The account is read with the current AccountKit token rather than the token argument.
        // The argument only supplies fields for the binding request. With no current token the
        // error callback runs at once, so loading is dismissed and the fail dialog shown.
        AccountKit.getCurrentAccount(accountCallback);
    }
}
