/*
 * Shared stateless key listener that forwards each key event to ComplainDialog2.onBackKey and
 * returns false, so the dialog's own key handling still runs.
 */
package app.dialog.feedback;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyIgnorer implements DialogInterface.OnKeyListener {

    public final static DialogKeyIgnorer instance = new DialogKeyIgnorer();

    private DialogKeyIgnorer() {
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ComplainDialog2.onBackKey(dialog, keyCode, event);
        return false;
    }

}
