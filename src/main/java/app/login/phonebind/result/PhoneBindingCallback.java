/*
 * Handles the phone-binding API reply for an AccountFetchCallback and reaches the activity, finish
 * flag and listener through it. A status of 1 with user info counts as success: the session's user
 * info is replaced, account info is requested again, and a SUCCESS dialog is shown. Any other
 * status shows FAILED with that status as the code, and a request failure uses -1.
 */
package app.login.phonebind.result;

import app.account.SessionManager;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class PhoneBindingCallback implements ApiCallback {


    public final AccountFetchCallback owner;

    public PhoneBindingCallback(AccountFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object contact) {
        final VCProto.PhoneBindingResponse response = (VCProto.PhoneBindingResponse) contact;
        owner.activity.dismissLoading();

        if (response.status == 1 && response.userInfo != null) {
            SessionManager.getInstance().setUserInfo((VCProto.UserInfo) null);
            SessionManager.getInstance().setUserInfo(response.userInfo);
            SessionManager.getInstance().requestAccountInfo(null);
            // finishOnFail is passed for success as well, so when it is set the host also finishes
            // after a successful bind.
            PhoneBindDialog.show(owner.activity, PhoneBindDialog.State.SUCCESS, response.status, owner.finishOnFail, owner.activity.dismissListener,owner.activity.source);
        } else {
            // Passing the status through as the code means status 2 shows the already-bound text,
            // and any other failing status shows the verify text.
            PhoneBindDialog.show(owner.activity, PhoneBindDialog.State.FAILED, response.status, owner.finishOnFail, owner.activity.dismissListener,owner.activity.source);
        }
        // Both branches give the listener to a dialog, so the activity's reference is dropped
        // here.
        owner.activity.dismissListener = null;
    }

    @Override
    public void onFail(String msg) {
        owner.activity.dismissLoading();
        // A transport or API failure has no status, so -1 is used and the dialog reports "check
        // fail".
        PhoneBindDialog.show(owner.activity, PhoneBindDialog.State.FAILED, -1, owner.finishOnFail, owner.activity.dismissListener,owner.activity.source);
        owner.activity.dismissListener = null;
    }
}
