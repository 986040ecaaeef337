/*
 * Forwards every key event on a dialog to ProgressDialog.onBackKey along with the stored owner. It
 * returns false, so the event is not consumed and the dialog's own key handling still runs.
 */
package app.ui.dialog2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final ProgressDialog.OnBackListener owner;

    public DialogKeyListener(ProgressDialog.OnBackListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ProgressDialog.onBackKey(this.owner, dialogInterface, keyCode, keyEvent);
        return false;
    }
}
