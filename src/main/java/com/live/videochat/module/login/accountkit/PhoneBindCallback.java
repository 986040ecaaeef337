/*
 * Handles the server reply to the phone-binding request. It dismisses the loading shown by
 * fetchAccountAndBind, stores the returned user info on success, and shows the matching
 * BindPhoneDialog with the activity's dismissListener and source. It then clears that listener so
 * it goes with only this dialog.
 */
package com.live.videochat.module.login.accountkit;

import app.account.SessionManager;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class PhoneBindCallback implements ApiCallback {
    public final AbstractBindPhoneActivity activity;
    public final boolean finishOnDismiss;

    @Override
    public final void onSuccess(Object arg) {
        VCProto.PhoneBindingResponse response = (VCProto.PhoneBindingResponse) arg;
        activity.dismissLoading();
        // Success needs status 1 and non-null userInfo. Status 2 reaches the fail dialog with the
        // already-bound text, and any other status gets the verify-failed text.
        if (response.status == 1 && response.userInfo != null) {
            SessionManager.getInstance().setUserInfo(null);
            SessionManager.getInstance().setUserInfo(response.userInfo);
            SessionManager.getInstance().refreshAccountInfo(null);
            BindPhoneDialog.show(activity, BindPhoneDialog.TYPE_SUCCESS, response.status,
                    finishOnDismiss, activity.dismissListener, activity.source);
        } else {
            BindPhoneDialog.show(activity, BindPhoneDialog.TYPE_FAIL,
                    response.status, finishOnDismiss, activity.dismissListener, activity.source);
        }

        // Cleared after the hand-off on both branches, so the listener now belongs to the dialog.
        activity.dismissListener = null;
    }

    @Override
    public final void onFail(String failMessage) {
        activity.dismissLoading();
        // A failed request shows the fail dialog with code -1, the verify-failed case.
        BindPhoneDialog.show(activity, BindPhoneDialog.TYPE_FAIL, -1,
                finishOnDismiss, activity.dismissListener, activity.source);
        activity.dismissListener = null;
    }

    public PhoneBindCallback(AbstractBindPhoneActivity activity, boolean finishOnDismiss) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }
}
