package app.login.phonebind.result;

import OooO0o.OooOOo.OooO00o.OooO0o.OooO00o;
import OooO0o.OooO0oo.OooOooO.OooO0O0;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitError;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.login.accountkit.AbstractBindPhoneActivity;

/**
 * Handles the account lookup. On success it sends the binding request; on error it goes straight
 * to the failed dialog.
 */
public class AccountFetchCallback implements OooO0O0<Account> {

    public final AbstractBindPhoneActivity activity;
    public final boolean finishOnFail;
    public final AccessToken accessToken;

    public AccountFetchCallback(AbstractBindPhoneActivity activity, boolean finishOnFail, AccessToken accessToken) {
        this.activity = activity;
        this.finishOnFail = finishOnFail;
        this.accessToken = accessToken;
    }

    @Override
    public void ʻ(Account account) {
        // The request is tied to the activity's DESTROY event; its reply goes to
        // PhoneBindingCallback.
        ApiHelper.requestPhoneBinding(activity.bindUntilEvent(OooO00o.DESTROY),
                new PhoneBindingCallback(this),
                accessToken.ʼ, account.ʾ.toString(), accessToken.ʿ);
    }

    @Override
    public void ʻ(AccountKitError error) {
        activity.dismissLoadingDialog();

        String failReason = "getCurrentAccount onError:" + error;

        // Uses -1 like a failed request, so the dialog logs "check fail" and shows the verify
        // text.
        PhoneBindDialog.show(activity, PhoneBindDialog.State.FAILED, -1, finishOnFail, activity.dismissListener,activity.pageSource);
        activity.dismissListener = null;
    }
}
