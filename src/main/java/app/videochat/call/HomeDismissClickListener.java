/*
 * Click handler for the migration success dialog: it closes the dialog, then runs the home screen
 * setup for the held HomeActivity.
 */
package app.videochat.call;

import app.login.flow.MigrateSuccessDialog;

import android.view.View;

import com.live.videochat.module.home.HomeActivity;

public class HomeDismissClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final MigrateSuccessDialog dialog;

    public HomeDismissClickListener(HomeActivity activity, MigrateSuccessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dismiss variant that allows state loss does not throw if the activity has already
        // saved its state.
        dialog.dismissAllowingStateLoss();
        HomeActivity.initHome(activity);
    }
}
