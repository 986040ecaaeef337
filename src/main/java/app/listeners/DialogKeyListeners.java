package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Shared key listeners for dialogs.
 */
public final class DialogKeyListeners {
    /** Swallows the back key, so the violation notice cannot be dismissed with it. */
    public static final DialogInterface.OnKeyListener VIOLATION_USER =
            (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK;

    private DialogKeyListeners() {
    }
}
