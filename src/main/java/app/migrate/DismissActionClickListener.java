/*
 * Handles a click by dismissing the given dialog and then running the given action, in that order,
 * so the action runs after the dialog has been told to close.
 */
package app.migrate;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissActionClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable action;

    public DismissActionClickListener(AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
