/*
 * Starts a fresh login session and passes its outcome on. The constructor creates a
 * CallbackManager, signs out any earlier LoginManager session, and registers a callback that sends
 * success, cancel and error to the caller's Callback. The host activity must pass its activity
 * results to tokenListener, or these callbacks never fire.
 */
package app.login.phonebind.accountkit;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import android.app.Activity;

public class AccountKitLoader {
    public Activity activity;
    public CallbackManager tokenListener;

    public AccountKitLoader(Activity activity, final Callback callback) {
        this.activity = activity;
        tokenListener = CallbackManager.Factory.create();
        // Logging out before registering means the next login begins with no cached session.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(tokenListener, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Success, cancel and error are each passed on to the matching hook.
                callback.onSuccess2(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onFailure(error);
            }

        });
    }

    /**
     * The caller implements this interface and gets exactly one of the three hooks for each login
     * outcome.
     */
    public interface Callback {

        void onSuccess2(LoginResult result);

        void onFailure(Exception exception);

        void onCancel();
    }
}
