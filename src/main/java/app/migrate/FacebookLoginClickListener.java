/*
 * Handles a tap on the Facebook sign-in button of the migrate dialog. It sets the activity's login
 * channel to "facebook", starts the activity's login, and records a click event.
 */
package app.migrate;

import android.view.View;

import com.live.videochat.module.login.LoginActivity;

import app.analytics3.EventTracker;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public FacebookLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loginChannel = "facebook";
        this.activity.doLogin();
        EventTracker.trackEvent("event_accreditFb_dialog_signin_click");
    }
}
