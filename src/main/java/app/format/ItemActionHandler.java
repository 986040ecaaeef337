/*
 * Click handler that dismisses its dialog. The only constructor sets action to null, so clicks
 * always just dismiss.
 */
package app.format;

import android.view.View;

/**
 * Actions for the dialog
 */
public final class ItemActionHandler implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public final Runnable action;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }

    public ItemActionHandler(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
        this.action = null;
    }
}
