/*
 * Click handler that dismisses the dialog, then runs the action. The login reminder's yes button
 * pairs it with a ChatJoinTask that completes the login.
 */
package app.login.flow;

import android.view.View;

public final class YesButtonListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public final Runnable action;

    public YesButtonListener(androidx.appcompat.app.AlertDialog create, Runnable runnable) {
        this.dialog = create;
        this.action = runnable;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.action.run();
    }
}
