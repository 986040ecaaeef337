package app.migrate;

import android.view.View;

import androidx.appcompat.app.OooOOO0_2;

public final class DismissActionClickListener implements View.OnClickListener {
    public final OooOOO0_2 dialog;
    public final Runnable action;

    public DismissActionClickListener(OooOOO0_2 dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, then the action runs, on every click.
        dialog.dismiss();
        action.run();
    }
}
