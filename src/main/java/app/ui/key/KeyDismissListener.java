/*
 * Returning true for the back key marks it as handled, so the dialog's own back handling never
 * sees it; any other key returns false and is processed as usual. The action is not checked, so
 * both the press and the release of back are consumed. The two shared instances behave the same,
 * because every branch of the type switch applies the same test.
 */
package app.ui.key;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Consumes the back key so the dialog is not dismissed by it. */
public final class KeyDismissListener implements DialogInterface.OnKeyListener {
    public static final KeyDismissListener accountKitInstance = new KeyDismissListener(0);
    public static final KeyDismissListener defaultInstance = new KeyDismissListener(1);
    public final int type;

    public KeyDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
        switch (type) {
            case 0:
                return keyCode == KeyEvent.KEYCODE_BACK;
            default:
                return keyCode == KeyEvent.KEYCODE_BACK;
        }
    }
}
