/*
 * Logs the reminder dialog's cancel event and then dismisses that ReminderDialog.
 */
package app.ui.dialog2;

import app.analytics.events.AnalyticsLogger;

import android.view.View;

public class CancelClickListener2 implements View.OnClickListener {

    public final ReminderDialog dialog;

    public CancelClickListener2(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        AnalyticsLogger.logSingleEvent("event_details_visitor_dialog_cancel");

        dialog.dismiss();
    }
}
