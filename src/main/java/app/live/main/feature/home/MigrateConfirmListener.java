package app.live.main.feature.home;

import android.view.View;

import app.login.flow.MigrateSuccessDialog;

import com.live.videochat.module.home.HomeActivity;

/**
 * OK button of the migrate-success dialog that HomeActivity shows instead of starting home:
 * closes the dialog and then starts home.
 */
public final class MigrateConfirmListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final MigrateSuccessDialog dialog;

    public MigrateConfirmListener(HomeActivity activity, MigrateSuccessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        activity.initHome();
    }
}
