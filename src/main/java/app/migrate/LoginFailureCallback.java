/*
 * Wraps a login callback so that a failure first shows a toast. isSignIn selects the text, sign-in
 * failed or visitor login failed, and the failure message is then passed on unchanged. On success
 * the delegate always receives null, whatever result arrived.
 */
package app.migrate;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.utility.UIHelper;

public final class LoginFailureCallback implements ApiCallback {
    public final ApiCallback delegate;
    public final boolean isSignIn;

    public LoginFailureCallback(ApiCallback apiCallback, boolean isSignIn) {
        this.delegate = apiCallback;
        this.isSignIn = isSignIn;
    }

    @Override
    public final void onSuccess(Object result) {
        this.delegate.onSuccess(null);
    }

    @Override
    public final void onFail(String message) {
        if (this.isSignIn) {
            UIHelper.showToast(App.instance.getResources().getString(R.string.sign_in_failed));
        } else {
            UIHelper.showToast(App.instance.getResources().getString(R.string.visitor_login_failed));
        }
        this.delegate.onFail(message);
    }
}
