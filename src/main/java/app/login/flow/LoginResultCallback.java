/*
 * Wraps another ApiCallback for a login request. On failure it shows a toast, worded for sign-in
 * when isSignIn is true and for visitor login otherwise, and then passes the error on. On success
 * it forwards null instead of the received object, so the wrapped callback learns only that the
 * call succeeded.
 */
package app.login.flow;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.utility.UIHelper;

public final class LoginResultCallback implements ApiCallback {
    public final ApiCallback callback;
    public final boolean isSignIn;

    public LoginResultCallback(ApiCallback callback, boolean isSignIn) {
        this.callback = callback;
        this.isSignIn = isSignIn;
    }

    @Override
    public void onFail(String error) {
        if (isSignIn) {
            String text = App.instance.getResources().getString(R.string.sign_in_failed);
            UIHelper.showToast(text);
        } else {
            String text = App.instance.getResources().getString(R.string.visitor_login_failed);
            UIHelper.showToast(text);
        }

        callback.onFail(error);
    }

    @Override
    public void onSuccess(Object object) {
        callback.onSuccess(null);
    }
}
