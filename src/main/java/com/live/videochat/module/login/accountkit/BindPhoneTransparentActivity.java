/*
 * Invisible host for the phone-binding flow that starts Account Kit as soon as it is created when
 * the intent asks for autoLogin. It closes itself when the flow ends. Cancel and error results
 * call the dismiss listener and finish at once. A token result runs the bind with finishOnDismiss
 * true, so the result dialog closes this activity.
 */
package com.live.videochat.module.login.accountkit;

import android.content.Intent;
import android.os.Parcelable;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;
import com.live.videochat.india.R;

import app.databinding2.EmptyBinding;

public class BindPhoneTransparentActivity extends AbstractBindPhoneActivity<EmptyBinding> {

    public boolean autoLogin = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_phone_transparent;
    }

    @Override
    public final void init() {
        // Reads the "source" and "autoLogin" extras; without autoLogin the activity starts no
        // login by itself.
        if (getIntent() != null) {
            source = getIntent().getStringExtra("source");
            autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        }

        if (autoLogin) {
            startAccountKitLogin();
        }
    }

    @Override
    public final void handleLoginResult(Intent data) {
        Parcelable parcelableExtra;
        AccountKitLoginResult loginResult;
        if (data != null
                && (parcelableExtra = data.getParcelableExtra("account_kit_log_in_result")) instanceof AccountKitLoginResult) {
            loginResult = (AccountKitLoginResult) parcelableExtra;
        } else {
            loginResult = null;
        }
        if (loginResult == null || loginResult.wasCancelled()) {
            // The listener is called but not cleared, since the activity finishes right after.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            finish();
            return;
        }

        if (loginResult.getError() != null) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }

            finish();
            return;
        }

        AccessToken accessToken = loginResult.getAccessToken();
        if (accessToken != null) {
            fetchAccountAndBind(accessToken, true);
        } else {
            // A result with no token shows the fail dialog with no listener; its finish flag
            // closes this activity when it is dismissed.
            BindPhoneDialog.show(this, BindPhoneDialog.TYPE_FAIL, -1, true, null, source);
        }
    }

}
