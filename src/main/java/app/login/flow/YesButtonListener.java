package app.login.flow;

import android.view.View;

/**
 * Closes the dialog, then runs the confirm action, such as ChatJoinTask.
 */
public final class YesButtonListener implements View.OnClickListener {

    public final OooO0Oo.OooO0O0.OooOO0O.OooO0oO_2 dialog;

    public final Runnable action;

    public YesButtonListener(OooO0Oo.OooO0O0.OooOO0O.OooO0oO_2 create, Runnable runnable) {
        this.dialog = create;
        this.action = runnable;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.action.run();
    }
}
