/*
 * Receives the result of looking up the current account after phone verification. On success it
 * sends the access token, the account's phone number and the account id to the phone-binding API,
 * and PhoneBindingCallback handles the reply. On error it hides the loading state and shows a
 * FAILED dialog with code -1.
 */
package app.login.phonebind.result;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.facebook.accountkit.AccountKitCallback;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitError;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.login.accountkit.AbstractBindPhoneActivity;

public class AccountFetchCallback implements AccountKitCallback<Account> {

    public final AbstractBindPhoneActivity activity;
    public final boolean finishOnFail;
    public final AccessToken accessToken;

    public AccountFetchCallback(AbstractBindPhoneActivity activity, boolean finishOnFail, AccessToken accessToken) {
        this.activity = activity;
        this.finishOnFail = finishOnFail;
        this.accessToken = accessToken;
    }

    @Override
    public void onSuccess(Account account) {
        // bindUntilEvent(DESTROY) ties the request to the activity, so the request is dropped once
        // the activity is destroyed.
        ApiHelper.requestPhoneBinding(activity.bindUntilEvent(ActivityEvent.DESTROY),
                new PhoneBindingCallback(this),
                accessToken.getToken(), account.getPhoneNumber().toString(), accessToken.getAccountId());
    }

    @Override
    public void onError(AccountKitError error) {
        activity.dismissLoading();

        String failReason = "getCurrentAccount onError:" + error;

        // Code -1 becomes the "check fail" analytics reason and the verify-failed text in the
        // dialog.
        PhoneBindDialog.show(activity, PhoneBindDialog.State.FAILED, -1, finishOnFail, activity.dismissListener,activity.source);
        // The dialog now owns the listener. Clearing the activity's copy keeps a later dialog from
        // getting it too.
        activity.dismissListener = null;
    }
}
