/*
 * Click handler that dismisses the ExitDialog first and then passes the same view to the wrapped
 * listener, so that listener runs after the dismiss call.
 */
package app.ui.dialog2;

import android.view.View;

public class DismissThenClickListener implements View.OnClickListener {
    public final ExitDialog owner;
    public final View.OnClickListener listener;

    public DismissThenClickListener(ExitDialog owner, View.OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void onClick(View v) {
        this.owner.dismiss();
        this.listener.onClick(v);
    }
}
