/*
 * Row click handler for BottomDialog: it reports its fixed index to the dialog's OnSelectListener,
 * if one is set, then dismisses the dialog if it is showing.
 */
package app.ui.dialog2;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final BottomDialog owner;
    public final int position;

    public ItemClickListener(BottomDialog bottomDialog, int position) {
        this.owner = bottomDialog;
        this.position = position;
    }

    public void onClick(View view) {
        // The listener runs before dismiss, so it sees the dialog still showing.
        if (this.owner.listener != null) {
            this.owner.listener.onSelect(this.position);
        }
        if (this.owner.dialog != null && this.owner.dialog.isShowing()) {
            this.owner.dialog.dismiss();
        }
    }
}
