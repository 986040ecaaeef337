/*
 * Stateless shared dialog button listener that only dismisses the clicked dialog. Use INSTANCE,
 * because the constructor is private.
 */
package app.live.call.callback;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private DismissDialogListener() {
    }
}
