package com.live.videochat.ui.widgets;

import android.view.View;

/**
 * The exit dialog's confirm button: the dialog's onClicked, then the caller's listener.
 */
public final class DialogConfirmListener implements View.OnClickListener {

    public final EditExitDialog dialog;
    public final View.OnClickListener listener;

    public DialogConfirmListener(EditExitDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        new ChainedClickListener(dialog, listener).onClick(v);
    }
}
