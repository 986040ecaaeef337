/*
 * Dialog key listener shared as a single instance; it consumes the Back key, so a dialog using it
 * cannot be closed that way.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int result = TermsOfServiceDialog.RESULT_CODE;
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
