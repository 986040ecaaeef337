/*
 * Handles the skip action of the Facebook migration prompt by opening a two-button confirmation
 * dialog and logging that it was shown. The left button closes both the confirmation and the
 * activity's facebookMigrateDialog and clears isMigrating. The right button closes only the
 * confirmation and retries the Facebook login, leaving the migration dialog open.
 */
package app.login.flow;

import app.analytics3.EventTracker;

import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.login.LoginActivity;

public class FacebookSkipClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public FacebookSkipClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(R.string.facebook_skip_desc, R.string.quit, R.string.retry);
        dialog.leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets both dialogs close even after the activity has
                // saved its state. facebookMigrateDialog is dereferenced directly, so it must be
                // set on the activity.
                dialog.dismissAllowingStateLoss();
                activity.facebookMigrateDialog.dismissAllowingStateLoss();
                activity.isMigrating = false;
            }
        };

        dialog.rightClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.loginChannel = "facebook";
                activity.doLogin();
                EventTracker.logSingleEvent("event_accreditFb_fail_dialog_retry_click");
            }
        };

        dialog.show(activity.getSupportFragmentManager(), "SkipDialog");

        EventTracker.logSingleEvent("event_accreditFb_fail_dialog_show");
    }
}
