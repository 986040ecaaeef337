/*
 * Starts a Facebook login from the migration prompt: it sets the activity's login channel to
 * "facebook" before calling doLogin, so the activity sees that channel when the login begins, and
 * then logs a click event.
 */
package app.login.flow;

import app.analytics3.EventTracker;

import android.view.View;

import com.live.videochat.module.login.LoginActivity;

/**
 * Fb登录点击
 */
public class FacebookLoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public FacebookLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginChannel = "facebook";
        activity.doLogin();
        EventTracker.logSingleEvent("event_accreditFb_dialog_signin_click");
    }
}
