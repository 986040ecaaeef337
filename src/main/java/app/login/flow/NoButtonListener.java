/*
 * Click handler that dismisses the dialog before running the action. The login reminder's no
 * button pairs it with a MinuteTickHandler.
 */
package app.login.flow;

import android.view.View;

public final class NoButtonListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public final Runnable action;

    public NoButtonListener(androidx.appcompat.app.AlertDialog create, Runnable runnable) {
        this.dialog = create;
        this.action = runnable;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.action.run();
    }
}
