package com.live.videochat.ui.widgets;

import android.view.View;

/**
 * The exit dialog's cancel button: the dialog's onClicked (it closes).
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final EditExitDialog dialog;

    public DialogDismissListener(EditExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new TargetClickListener(dialog).onClick(v);
    }
}
