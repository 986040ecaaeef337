/*
 * Click handler that dismisses its dialog and then runs the optional action. With a null action,
 * the click only dismisses. The action always runs after the dismiss call.
 */
package app.format;

import android.view.View;

public final class DialogKeyListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public final Runnable action;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }

    public DialogKeyListener(androidx.appcompat.app.AlertDialog dialog, Runnable unsub) {
        this.dialog = dialog;
        this.action = unsub;
    }
}
