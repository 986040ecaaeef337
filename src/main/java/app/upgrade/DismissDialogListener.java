/*
 * Click listener that dismisses the dialog whichever button fired; one shared INSTANCE serves
 * every dialog.
 */
package app.upgrade;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
