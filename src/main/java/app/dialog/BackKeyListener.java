/*
 * A dialog key listener that returns true for the back key, which consumes it so the dialog stays
 * open. Other keys return false and are not consumed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int type;

    /**
     * Shared instances for types 0 and 1. Both switch branches behave the same.
     */
    public static final BackKeyListener DIALOG_BACK = new BackKeyListener(0);
    public static final BackKeyListener RANK_BACK = new BackKeyListener(1);
    public BackKeyListener(int type) {
        this.type = type;
    }
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (type) {
            case 0:
                return keyCode == KeyEvent.KEYCODE_BACK;
            default:
                return keyCode == KeyEvent.KEYCODE_BACK;
        }
    }
}
