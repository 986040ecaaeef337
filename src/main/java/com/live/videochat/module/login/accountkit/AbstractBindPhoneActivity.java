package com.live.videochat.module.login.accountkit;

import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.internal.AccountKitGraphRequest;
import com.facebook.accountkit.internal.InternalAccountKitError;
import com.facebook.accountkit.internal.o000000O_2;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.AdvancedUIManager;
import com.facebook.accountkit.ui.AdvancedUIManagerWrapper;
import com.facebook.accountkit.ui.BaseUIManager;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.facebook.accountkit.ui.o00000_2;
import com.google.android.gms.common.GoogleApiAvailability;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.utility.PermissionUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import lifecycle.LifecycleEvent;

import app.task.TaskResultHandler;

/**
 * Base for screens that bind a phone number through AccountKit. It launches the login screen and
 * asks for phone-state permission when needed. It then sends the verified number to the server,
 * and the outcome shows in a BindPhoneDialog.
 */
public abstract class AbstractBindPhoneActivity<T extends ViewDataBinding> extends VideoChatActivity<T> {
    public TaskResultHandler pendingLaunch;
    public String source = null; //电话登录来源
    public BindPhoneDialog.DismissListener dismissListener; //绑定手机登录弹窗关闭的监听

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
        // The deferred launch runs whether or not the permission was granted, because grantResults
        // is not checked.
        if (this.pendingLaunch != null) {
            AbstractBindPhoneActivity act = (AbstractBindPhoneActivity) this.pendingLaunch.first;
            // Request code 2 must match the check in onActivityResult so the result reaches
            // handleLoginResult.
            act.startActivityForResult((Intent) this.pendingLaunch.second, 2);
        }
    }

    /**
     * A missing result, a result where ʼᴵ() is true, or a result with an error is ignored here.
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
        if (loginResult == null || loginResult.ʼᴵ() || loginResult.getError() != null) {
            return;
        }
        AccessToken accessToken = loginResult.ʾ();
        if (accessToken != null) {
            fetchAccountAndBind(accessToken, false);
        } else {
            // finishOnDismiss is false and no listener is passed, so this activity stays open
            // after the fail dialog.
            BindPhoneDialog.show(this, BindPhoneDialog.TYPE_FAIL, -1, false, null, source);
        }
    }

    /**
     * Stores the launch in pendingLaunch and then starts it either at once or after the permission
     * request returns.
     */
    public void startAccountKitLogin() {
        Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitActivity.OooO0OO_2 loginType = AccountKitActivity.OooO0OO_2.TOKEN;
        // LinkedHashSet keeps FACEBOOK ahead of VOICE_CALLBACK, and its capacity is the number of
        // provider values.
        LinkedHashSet<o00000_2> providers = new LinkedHashSet<>(o00000_2.values().length);
        providers.add(o00000_2.FACEBOOK);
        providers.add(o00000_2.VOICE_CALLBACK);
        ThemeUIManager themeUIManager = new ThemeUIManager(-1);
        BaseUIManager uiManager = (Object) themeUIManager instanceof AdvancedUIManager
                ? new AdvancedUIManagerWrapper((AdvancedUIManager) (Object) themeUIManager, -1) : themeUIManager;
        AccountKitConfiguration configuration = new AccountKitConfiguration(uiManager, providers, 1, true, false, loginType);
        intent.putExtra(AccountKitActivity.י, configuration);
        // The launch must be stored before any permission request, because
        // onRequestPermissionsResult starts it from pendingLaunch.
        this.pendingLaunch = new TaskResultHandler(this, intent, 3);
        List<String> permList = new ArrayList<>();
        // Phone-state permission is requested only when configuration.ٴ is set and Google Play
        // services report a status other than 0 (SUCCESS).
        if (configuration.ٴ
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0) {
            permList.add("android.permission.READ_PHONE_STATE");
        }
        if (!permList.isEmpty()) {
            // Request code 4097 must match the check in onRequestPermissionsResult.
            PermissionUtils.requestPermissionsSafely(this, (String[]) permList.toArray(new String[permList.size()]), 4097);
        } else {
            AbstractBindPhoneActivity act = (AbstractBindPhoneActivity) this.pendingLaunch.first;
            act.startActivityForResult((Intent) this.pendingLaunch.second, 2);
        }
    }

    /**
     * Every failure path ends in a fail dialog that carries finishOnDismiss. The dismiss listener
     * is handed to that dialog and then cleared, so it reaches only one dialog.
     */
    public final void fetchAccountAndBind(final AccessToken token, final boolean finishOnDismiss) {
        showLoading();
        com.facebook.accountkit.OooO0O0_2<Account> accountCallback = new com.facebook.accountkit.OooO0O0_2<Account>() {

            @Override
            public void ʻ(AccountKitError error) {
                dismissLoading();
                Objects.toString(error);
                BindPhoneDialog.show(AbstractBindPhoneActivity.this, BindPhoneDialog.TYPE_FAIL, -1,
                        finishOnDismiss, dismissListener, source);
                dismissListener = null;
            }

            public void ʼ(Account account) {
                // The binding request stops at DESTROY, so no result arrives for a destroyed
                // activity.
                ApiHelper.requestPhoneBinding(AbstractBindPhoneActivity.this.bindUntilEvent(LifecycleEvent.DESTROY),
                        new PhoneBindCallback(AbstractBindPhoneActivity.this, finishOnDismiss), token.ˊ,
                        account.ˎ.toString(), token.ˏ);
            }
        };
        // 用当前 AccountKit 登录态拉取账号信息
        com.facebook.accountkit.internal.o00000_2 accountManager = com.facebook.accountkit.internal.OooO0O0_2.ʻ.ʽ();
        // The account is read with the current AccountKit token rather than the token argument.
        // The argument only supplies fields for the binding request.
        AccessToken currentToken = com.facebook.accountkit.internal.OooO0O0_2.ʿ();
        // With no current token the error callback runs synchronously, so loading is dismissed and
        // the fail dialog shown before this method returns.
        if (currentToken == null) {
            Log.w("com.facebook.accountkit.internal.o00000", "No access token: cannot retrieve account");
            accountCallback.ʻ(new AccountKitError(AccountKitError.OooO0O0_2.INTERNAL_ERROR, InternalAccountKitError.ᵎ));
        } else {
            o000000O_2 requestCallback = new o000000O_2(accountManager, accountCallback, currentToken);
            AccountKitGraphRequest.ʽ(new AccountKitGraphRequest(currentToken, currentToken.ˊ, null, false, 1), requestCallback);
        }
    }
}
