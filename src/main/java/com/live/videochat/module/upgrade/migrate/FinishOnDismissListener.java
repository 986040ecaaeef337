/*
 * Finishes the migrate dialog's host activity when the dialog is dismissed, so closing the dialog
 * also closes the screen.
 */
package com.live.videochat.module.upgrade.migrate;

import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    public final MigrateDialogActivity activity;

    public FinishOnDismissListener(MigrateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
