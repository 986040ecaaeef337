/*
 * Click handler that only dismisses the dialog passed to its constructor; a null dialog makes the
 * click throw.
 */
package app.live.call.callback;

import android.view.View;

public final class CancelDialogClick implements android.view.View.OnClickListener {
    public final android.content.DialogInterface dialog;

    public CancelDialogClick(android.content.DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
