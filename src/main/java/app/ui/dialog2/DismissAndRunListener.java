/*
 * Dismisses the given AlertDialog on click and then runs the given Runnable, so the dismiss has
 * already been requested when the action runs.
 */
package app.ui.dialog2;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

public final class DismissAndRunListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable action;

    public DismissAndRunListener(AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
