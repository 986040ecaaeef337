package app.login.facebook;

import android.app.Activity;

import com.facebook.login.LoginManager;

import o000OooO.oo0o0Oo_2;

public final class FacebookLoginHelper {
    public interface FacebookLoginCallback {
    }

    public Activity activity;
    public oo0o0Oo_2 callbackManager;

    public FacebookLoginHelper(Activity activity, final FacebookLoginCallback listener) {
        this.activity = activity;

        callbackManager = new oo0o0Oo_2();
        LoginManager.getInstance().ʿ();
        // The result listener casts this listener to LoginActivity, so it must be one.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginResultListener(listener));
    }


}
