package app.format;

import android.view.View;

/**
 * Only dismisses the dialog, with no tracking or callback.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final androidx.appcompat.app.OooOOO0_2 dialog;

    public CancelDialogListener(androidx.appcompat.app.OooOOO0_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
