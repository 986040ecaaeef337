package com.live.videochat.ui.widgets;

import android.view.View;

/**
 * The visitor reminder's confirm button: logs, runs the caller's listener, closes the dialog.
 */
public final class ReminderConfirmListener implements View.OnClickListener {

    public final ReminderDialog dialog;
    public final View.OnClickListener listener;

    public ReminderConfirmListener(ReminderDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        new ConfirmClickListener(dialog, listener).onClick(v);
    }
}
