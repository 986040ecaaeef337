/*
 * Click handler that closes the given StarInfoDialog, first calling the listener's onCancel when a
 * listener is present.
 */
package com.live.videochat.ui.widgets;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final StarInfoDialog dialog;
    public final StarInfoDialog.DialogActionListener listener;

    public CancelClickListener(StarInfoDialog dialog) {
        this.dialog = dialog;
        listener = null;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dialog.dismiss();
    }
}
