/*
 * Click listener that first dismisses the given dialog and only then runs the action, so the
 * action always runs after dismiss() has been called.
 */
package com.live.videochat.module.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissThenRunClickListener2 implements View.OnClickListener{
    public final AlertDialog dialog;
    public final Runnable action;

    public DismissThenRunClickListener2(AlertDialog dialog, Runnable action){
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
