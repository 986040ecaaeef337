/*
 * Builds a Google API client for Google sign-in, tied to a FragmentActivity. The sign-in options
 * ask for an ID token for the client id held in resources, plus profile and email. Connection
 * failures go to a GoogleConnectionFailedListener that wraps the given callback. Callback adds the
 * two events a login screen receives: a sign-in result and a connection failure.
 */
package app.login.google;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.live.videochat.india.R;

public final class GoogleLoginHelper {
    public interface GoogleLoginCallback {
    }

    /** What the login screen hears from a Google sign-in. */
    public interface Callback extends GoogleLoginCallback {
        void onGoogleSignInResult(GoogleSignInResult result);

        void onGoogleConnectionFailed(ConnectionResult connectionResult);
    }

    public FragmentActivity activity;
    public GoogleApiClient apiClient;
    public GoogleLoginCallback listener;

    public GoogleLoginHelper(FragmentActivity activity, GoogleLoginCallback listener) {
        this.activity = activity;
        this.listener = listener;


        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.google_service_client_id))
                .requestProfile()
                .requestEmail()
                .build();
        // Auto-manage ties the client's connect and disconnect to the activity's lifecycle, so
        // callers do not connect it by hand.
        apiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, new GoogleConnectionFailedListener(listener))
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

}
