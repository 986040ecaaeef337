/*
 * Click listener that only dismisses the UnblockDialogView it was created with.
 */
package com.live.videochat.module.dialog;

import android.view.View;

public final class UnblockClickListener implements View.OnClickListener {

    public final UnblockDialogView dialog;

    public UnblockClickListener(UnblockDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
