package app.login.flow;

import android.view.View;

/**
 * Closes the dialog, then runs the decline action; for the login reminder that action does
 * nothing.
 */
public final class NoButtonListener implements View.OnClickListener {

    public final OooO0Oo.OooO0O0.OooOO0O.OooO0oO_2 dialog;

    public final Runnable action;

    public NoButtonListener(OooO0Oo.OooO0O0.OooOO0O.OooO0oO_2 create, Runnable runnable) {
        this.dialog = create;
        this.action = runnable;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.action.run();
    }
}
