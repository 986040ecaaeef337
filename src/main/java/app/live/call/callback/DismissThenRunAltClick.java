/*
 * Click handler that dismisses the dialog first and then runs the optional action, so the action
 * sees the dialog already dismissed; a null action is skipped.
 */
package app.live.call.callback;

import android.view.View;

public final class DismissThenRunAltClick implements android.view.View.OnClickListener {
    public final android.content.DialogInterface dialog;
    public final Runnable action;

    public DismissThenRunAltClick(android.content.DialogInterface dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }
}
