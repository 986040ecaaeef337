/*
 * Click listener that passes each click to UnlockMessageDialog.tryUnlock with the dialog given at
 * construction.
 */
package app.chat.ui.handlers;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {
    public final UnlockMessageDialog host;

    public ClickForwarder(UnlockMessageDialog unlockMessageDialog) {
        this.host = unlockMessageDialog;
    }

    @Override
    public void onClick(View view) {
        UnlockMessageDialog.tryUnlock(this.host);
    }
}
