/*
 * Click handler for the migrate-success dialog. It dismisses the dialog, allowing state loss so
 * this works even after state is saved, then asks the home activity to refresh.
 */
package app.dialog2;

import android.view.View;

import com.live.videochat.module.home.HomeActivity;

import app.migrate.MigrateSuccessDialog;

public final class HomeDialogClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final MigrateSuccessDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        HomeActivity homeActivity = activity;
        homeActivity.refreshHome();
    }

    public HomeDialogClickListener(HomeActivity activity, MigrateSuccessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
