package app.login.facebook;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.o0Oo0oo_2;
import com.live.videochat.india.R;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.utility.UIHelper;

import app.bundle.MessageBuilder;

import app.migrate.FacebookGraphCallback;

import app.analytics3.EventTracker;

public final class FacebookLoginResultListener implements FacebookCallback<LoginResult> {
    public final FacebookLoginHelper.FacebookLoginCallback callback;

    public FacebookLoginResultListener(FacebookLoginHelper.FacebookLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(LoginResult loginResult) {
        // The callback must be a LoginActivity, otherwise this cast throws.
        LoginActivity activity = (LoginActivity) callback;
        AccessToken token = loginResult.ʻ;
        FacebookGraphCallback graphCallback = new FacebookGraphCallback(activity, loginResult);
        String tag = GraphRequest.ˎ;
        o0Oo0oo_2 requestCallback = new o0Oo0oo_2(graphCallback);
        // Request the profile of the signed-in user
        GraphRequest request = new GraphRequest(token, "me", null, null, requestCallback, 32);
        // Only these profile fields are requested for the signed-in user.
        request.ʾ = MessageBuilder.bundleOf("fields", "email,id,name,picture,gender,birthday,age_range,link,locale");
        request.ʾ();
    }

    @Override
    public final void onCancel() {
        LoginActivity activity = (LoginActivity) callback;
        UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
        // A cancelled login is shown and logged as a failure, with a fixed reason.
        EventTracker.logLoginFailure(activity.loginSource, "FB onFacebookLoginCancel");
    }

    @Override
    public final void onError(FacebookException error) {
        LoginActivity activity = (LoginActivity) callback;
        UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
        error.getMessage();
        // The exception message is logged as the failure reason.
        EventTracker.logLoginFailure(activity.loginSource, error.getMessage());
    }
}
