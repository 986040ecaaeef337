/*
 * Click handler for an alert dialog button: it reports the dialog's target, root and source
 * through EventTracker, passes Boolean.FALSE to the optional callback, then dismisses the dialog.
 */
package app.format;

import android.view.View;

import app.analytics3.EventTracker;
import com.live.videochat.utility.ResultCallback;

public final class DialogActionClickListener implements View.OnClickListener {
    public final String targetJid;
    public final String root;
    public final String source;
    public final ResultCallback callback;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogActionClickListener(String targetJid, String root, String source, ResultCallback callback,
                                     androidx.appcompat.app.AlertDialog dialog) {
        this.targetJid = targetJid;
        this.root = root;
        this.source = source;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTracker.reportTargetEvent(targetJid, root, source);
        if (this.callback != null) {
            // The callback hears of the click before the dialog is dismissed; a null callback is
            // allowed and skipped.
            this.callback.onResult(Boolean.FALSE);
        }
        this.dialog.dismiss();
    }
}
