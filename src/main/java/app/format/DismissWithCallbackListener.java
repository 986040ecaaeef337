/*
 * Click handler that dismisses the held dialog and then runs the callback given to the
 * constructor. A null callback is skipped, so the click then only closes the dialog.
 */
package app.format;

import android.view.View;

public final class DismissWithCallbackListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;
    public final Runnable action;

    public DismissWithCallbackListener(androidx.appcompat.app.AlertDialog dialog, Runnable callback) {
        this.dialog = dialog;
        this.action = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }
}
