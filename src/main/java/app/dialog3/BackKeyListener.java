/*
 * Shared key listener that consumes the Back key, returning true so the dialog stays open, and
 * returns false for every other key so normal handling continues.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int i = ViolationDialog.DEFAULT_VALUE;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
