/*
 * Handles the outcome of a Facebook login. On success it sends a Graph API request for the
 * signed-in user's profile and passes the reply to a FacebookGraphCallback built from the activity
 * and login result. On cancel or error it shows the same sign-in failure toast and logs the
 * failure under the activity's login channel. Every branch casts the stored callback to
 * LoginActivity, so the callback given to the constructor must be that activity.
 */
package app.login.facebook;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.live.videochat.india.R;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.utility.UIHelper;

import android.os.Bundle;

import app.migrate.FacebookGraphCallback;

import app.analytics3.EventTracker;

public final class FacebookLoginResultListener implements FacebookCallback<LoginResult> {
    public final FacebookLoginHelper.FacebookLoginCallback callback;

    public FacebookLoginResultListener(FacebookLoginHelper.FacebookLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(LoginResult loginResult) {
        LoginActivity activity = (LoginActivity) callback;
        AccessToken token = loginResult.getAccessToken();
        FacebookGraphCallback graphCallback = new FacebookGraphCallback(activity, loginResult);
        // Request the profile of the signed-in user
        GraphRequest request = GraphRequest.newMeRequest(token, graphCallback);
        Bundle parameters = new Bundle();
        // The comma-separated list sets which profile fields the reply carries.
        parameters.putString("fields", "email,id,name,picture,gender,birthday,age_range,link,locale");
        request.setParameters(parameters);
        // The request runs asynchronously, so the profile arrives later in graphCallback and not
        // in this method.
        request.executeAsync();
    }

    @Override
    public final void onCancel() {
        LoginActivity activity = (LoginActivity) callback;
        UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
        EventTracker.logSignInFailure(activity.loginChannel, "FB onFacebookLoginCancel");
    }

    @Override
    public final void onError(FacebookException error) {
        LoginActivity activity = (LoginActivity) callback;
        UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
        error.getMessage();
        // The exception's message is the text logged for the failure.
        EventTracker.logSignInFailure(activity.loginChannel, error.getMessage());
    }
}
