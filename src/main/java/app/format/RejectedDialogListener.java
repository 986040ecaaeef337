/*
 * Click handler for the rejected dialog. It reports the "event_vip_chat_rejected_dialog_click_ok"
 * event with the stored jid and resource name, and then dismisses the dialog.
 */
package app.format;

import android.view.View;

import app.analytics3.EventTracker;

public final class RejectedDialogListener implements View.OnClickListener {
    public final String jid;
    public final String resourceName;
    public final androidx.appcompat.app.AlertDialog dialog;

    public RejectedDialogListener(String jid, String resourceName, androidx.appcompat.app.AlertDialog dialog) {
        this.jid = jid;
        this.resourceName = resourceName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTracker.reportTargetEvent("event_vip_chat_rejected_dialog_click_ok", jid, resourceName);
        dialog.dismiss();
    }
}
