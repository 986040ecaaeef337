package app.ui.dialog2;

import OooO0Oo.OooO0O0.OooOO0O.OooO0oO_2;

import android.view.View;

/**
 * Dismisses first, then runs the action. The action must be non-null.
 */
public final class DismissAndRunClickListener implements View.OnClickListener {

    public final OooO0oO_2 dialog;
    public final Runnable action;

    public DismissAndRunClickListener(OooO0oO_2 dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
