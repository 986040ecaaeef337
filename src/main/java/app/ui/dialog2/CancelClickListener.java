/*
 * Click handler that only dismisses the ExitDialog it was given.
 */
package app.ui.dialog2;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final ExitDialog owner;

    public CancelClickListener(ExitDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.dismiss();
    }
}
