/*
 * Click listener that dismisses the given AlertDialog first and then runs the action, so the
 * action runs after the dialog is already dismissed.
 */
package com.live.videochat.module.dialog;

public final class DismissThenRunClickListener implements android.view.View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Runnable action;

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
        action.run();
    }

    public DismissThenRunClickListener(androidx.appcompat.app.AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }
}
