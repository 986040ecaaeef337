/*
 * Click handler that dismisses an alert dialog first and only then runs the optional callback, so
 * the callback runs after dismiss() was called.
 */
package app.format;

import android.view.View;

public final class DismissConfirmClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Runnable callback;

    public DismissConfirmClickListener(androidx.appcompat.app.AlertDialog dialog, Runnable callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (callback != null) {
            this.callback.run();
        }
    }
}
