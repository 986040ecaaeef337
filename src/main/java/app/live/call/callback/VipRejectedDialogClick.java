/*
 * OK-button handler that logs the fixed event "event_vip_chat_rejected_dialog_click_ok" with the
 * stored source and label, then dismisses the dialog.
 */
package app.live.call.callback;

import app.analytics3.EventTracker;

import android.view.View;

public final class VipRejectedDialogClick implements android.view.View.OnClickListener {
    public final android.content.DialogInterface dialog;
    public final String eventSource;
    public final String eventLabel;

    public VipRejectedDialogClick(String eventSource, String eventLabel,
                                   android.content.DialogInterface dialog) {
        this.eventSource = eventSource;
        this.eventLabel = eventLabel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTracker.logTargetSource("event_vip_chat_rejected_dialog_click_ok", eventSource, eventLabel);
        dialog.dismiss();
    }
}
