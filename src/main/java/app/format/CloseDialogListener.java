package app.format;

import android.view.View;

/**
 * Only dismisses the dialog, with no tracking or callback.
 */
public final class CloseDialogListener implements View.OnClickListener {
    public final androidx.appcompat.app.OooOOO0_2 dialog;

    public CloseDialogListener(androidx.appcompat.app.OooOOO0_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
