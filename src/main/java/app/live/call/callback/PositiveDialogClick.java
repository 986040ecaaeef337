/*
 * Click handler for a positive choice: logs the target-source event with the stored name, source
 * and label, reports true to the optional callback, then dismisses the dialog.
 */
package app.live.call.callback;

import app.analytics3.EventTracker;
import app.util.ValueCallback2;

import android.view.View;

public final class PositiveDialogClick implements android.view.View.OnClickListener {
    public final android.content.DialogInterface dialog;
    public final String eventName;
    public final String eventSource;
    public final String eventLabel;
    public final ValueCallback2 callback;

    public PositiveDialogClick(String eventName, String eventSource, String eventLabel,
                               ValueCallback2 callback, android.content.DialogInterface dialog) {
        this.eventName = eventName;
        this.eventSource = eventSource;
        this.eventLabel = eventLabel;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Because dismissal comes last, a throwing callback leaves the dialog showing, though the
        // event has already been logged.
        EventTracker.logTargetSource(eventName, eventSource, eventLabel);
        if (callback != null) {
            callback.onValue(true);
        }
        dialog.dismiss();
    }
}
