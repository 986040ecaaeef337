/*
 * Prepares Facebook login by creating a callback manager, clearing any current Facebook session
 * and registering a listener that passes login outcomes on to the given callback.
 */
package app.login.facebook;

import android.app.Activity;

import com.facebook.login.LoginManager;

import com.facebook.CallbackManager;

public final class FacebookLoginHelper {
    public interface FacebookLoginCallback {
    }

    public Activity activity;
    public CallbackManager callbackManager;

    public FacebookLoginHelper(Activity activity, final FacebookLoginCallback listener) {
        this.activity = activity;

        callbackManager = CallbackManager.Factory.create();
        // Logging out first means the next login does not reuse the previous session's token.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginResultListener(listener));
    }


}
