/*
 * Handles a tap on the Facebook skip button by opening a confirmation dialog with two choices. The
 * left choice closes the confirmation and the activity's facebookMigrateDialog and clears
 * isMigrating, which ends the migration. The right choice closes only the confirmation and retries
 * the Facebook login, as FacebookLoginClickListener does.
 */
package app.migrate;

import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.login.LoginActivity;

import app.analytics3.EventTracker;

public final class FacebookSkipClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public FacebookSkipClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        SkipDialogFragment newInstance = SkipDialogFragment.newInstance(R.string.facebook_skip_desc);
        // dismissAllowingStateLoss lets both dialogs close even after the activity's state has
        // been saved.
        newInstance.leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newInstance.dismissAllowingStateLoss();
                FacebookSkipClickListener.this.activity.facebookMigrateDialog.dismissAllowingStateLoss();
                FacebookSkipClickListener.this.activity.isMigrating = false;
            }
        };
        // The migrate dialog is left open on this path, so it is still there if the retried login
        // fails.
        newInstance.rightClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newInstance.dismiss();
                FacebookSkipClickListener.this.activity.loginChannel = "facebook";
                FacebookSkipClickListener.this.activity.doLogin();
                EventTracker.trackEvent("event_accreditFb_fail_dialog_retry_click");
            }
        };
        newInstance.show(this.activity.getSupportFragmentManager(), "SkipDialog");
        EventTracker.trackEvent("event_accreditFb_fail_dialog_show");
    }
}
