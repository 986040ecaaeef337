package app.dialog.feedback;

import OooO0Oo.OooO0O0.OooOO0O.OooO0oO_2;

import android.view.View;

public final class DismissRunClickListener implements View.OnClickListener {
    public final OooO0oO_2 dialog;
    public final Runnable action;

    public DismissRunClickListener(OooO0oO_2 dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first and the action runs afterwards, on every click.
        dialog.dismiss();
        action.run();
    }
}
