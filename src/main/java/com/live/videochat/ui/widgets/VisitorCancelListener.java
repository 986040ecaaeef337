/*
 * Cancel button handler for a ReminderDialog that records the cancel event and closes the dialog,
 * with no other action.
 */
package com.live.videochat.ui.widgets;

import android.view.View;

import app.analytics3.EventTracker;

public final class VisitorCancelListener implements View.OnClickListener {

    public final ReminderDialog dialog;

    public VisitorCancelListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTracker.trackEvent("event_details_visitor_dialog_cancel");
        dialog.dismiss();
    }
}
