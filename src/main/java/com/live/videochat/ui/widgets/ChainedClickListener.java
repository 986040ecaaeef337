/*
 * Forwards each click first to the owning EditExitDialog's onClicked and then to the wrapped
 * listener, so the dialog's handler runs before the delegate's.
 */
package com.live.videochat.ui.widgets;

import android.view.View;

public final class ChainedClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final EditExitDialog owner;

    public ChainedClickListener(EditExitDialog editExitDialog, View.OnClickListener onClickListener) {
        this.owner = editExitDialog;
        this.delegate = onClickListener;
    }

    @Override
    public void onClick(View v) {
        final EditExitDialog editExitDialog = this.owner;
        editExitDialog.onClicked();
        this.delegate.onClick(v);
    }
}
