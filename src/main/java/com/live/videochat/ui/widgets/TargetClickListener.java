/*
 * Turns every click on the view it is attached to into a call to the given EditExitDialog's
 * onClicked; the clicked view is ignored.
 */
package com.live.videochat.ui.widgets;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final EditExitDialog target;

    public TargetClickListener(EditExitDialog editExitDialog) {
        this.target = editExitDialog;
    }

    @Override
    public void onClick(View view) {
        final EditExitDialog editExitDialog = this.target;
        editExitDialog.onClicked();
    }
}
