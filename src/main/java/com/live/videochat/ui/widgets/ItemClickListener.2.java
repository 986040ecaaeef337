package com.live.videochat.ui.widgets;

import android.view.View;

/**
 * OnClick of TextView
 */
public final class ItemClickListener implements View.OnClickListener {

    public final BottomDialog dialog;
    public final int position;

    public ItemClickListener(BottomDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the dialog closes. With no listener, a tap only dismisses.
        if (dialog.listener != null) {
            dialog.listener.onItemClick(position);
        }
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }
}
