/*
 * Click listener that first dismisses the given AlertDialog and then runs the given action, so the
 * action runs with the dialog already closing.
 */
package app.dialog.feedback;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable action;

    public DialogDismissClickListener(AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
