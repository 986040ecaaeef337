/*
 * Handles the confirm click on a ReminderDialog: it logs the confirm event, forwards the click to
 * the wrapped listener, and then dismisses the dialog.
 */
package app.ui.dialog2;

import app.analytics.events.AnalyticsLogger;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final ReminderDialog dialog;
    public final View.OnClickListener listener;

    public ConfirmClickListener(ReminderDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        AnalyticsLogger.logSingleEvent("event_details_visitor_dialog_confirm");

        // A null listener throws here, before the dismiss, and the dialog stays open.
        listener.onClick(v);
        dialog.dismiss();
    }
}
