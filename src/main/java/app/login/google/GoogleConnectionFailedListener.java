/*
 * Reacts to a failed Google API client connection by showing a sign-in failure toast and logging
 * the failure under the activity's login channel. The stored callback is cast to LoginActivity, so
 * it must be that activity.
 */
package app.login.google;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.live.videochat.india.R;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.utility.UIHelper;

import app.message.MathUtils;

import app.analytics3.EventTracker;

public final class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public final GoogleLoginHelper.GoogleLoginCallback callback;

    public GoogleConnectionFailedListener(GoogleLoginHelper.GoogleLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        LoginActivity activity = (LoginActivity) callback;
        connectionResult.getErrorMessage();
        UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
        // The fixed label and the result's error message are joined into one logged string.
        EventTracker.logSignInFailure(activity.loginChannel,
                MathUtils.newBuilder("Google onGoogleConnectionFailed :").append(connectionResult.getErrorMessage()).toString());
    }
}
