package app.migrate;

import com.facebook.GraphRequest;
import com.live.videochat.module.login.LoginActivity;

/**
 * Implements a GraphRequest callback interface and keeps the login activity and the object passed
 * in.
 */
public final class FacebookGraphCallback implements GraphRequest.OooO0o_2 {
    public final LoginActivity activity;
    public final com.facebook.login.o0OoOo0_2 loginManager;

    public FacebookGraphCallback(LoginActivity loginActivity, com.facebook.login.o0OoOo0_2 loginManager) {
        this.activity = loginActivity;
        this.loginManager = loginManager;
    }
}
