/*
 * On click, tells the StarInfoListener, if one was given, that the dialog was cancelled, and then
 * dismisses the StarInfoDialog, so the callback runs before the dismiss.
 */
package app.ui.dialog2;

import android.view.View;

public class WorkInfoClickListener implements View.OnClickListener {

    public final StarInfoDialog dialog;
    public final StarInfoDialog.StarInfoListener listener;

    public WorkInfoClickListener(StarInfoDialog dialog, StarInfoDialog.StarInfoListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dialog.dismiss();
    }
}
