/*
 * Click handler that only dismisses the StarInfoDialog it was built with, whatever view was
 * tapped.
 */
package com.live.videochat.ui.widgets;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final StarInfoDialog dialog;

    public DismissClickListener(StarInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
