/*
 * Handles the confirm button of a ReminderDialog by recording the confirm event, running the
 * wrapped click listener, then closing the dialog.
 */
package com.live.videochat.ui.widgets;

import android.view.View;

import app.analytics3.EventTracker;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ReminderDialog dialog;
    public final View.OnClickListener listener;

    public ConfirmClickListener(ReminderDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        EventTracker.trackEvent("event_details_visitor_dialog_confirm");
        // The wrapped listener runs before dismiss, so it still sees the dialog open.
        listener.onClick(v);
        dialog.dismiss();
    }
}
