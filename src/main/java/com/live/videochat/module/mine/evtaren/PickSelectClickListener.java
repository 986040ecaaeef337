/*
 * Keeps a single selection in CloudPickActivity.selectedPosition, where -1 means nothing is
 * selected. Tapping a new cell moves the selection and redraws the old cell, tapping the selected
 * cell clears it, and the upload button is enabled only while a cell is selected.
 */
package com.live.videochat.module.mine.evtaren;

import android.view.View;

public final class PickSelectClickListener implements View.OnClickListener {
    public final CloudPickActivity activity;
    public final int position;

    public PickSelectClickListener(CloudPickActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedPosition >= 0) {
            int lastPosition = activity.selectedPosition;
            if (lastPosition != position) {
                activity.selectedPosition = position;
                // Redraws the cell that lost the selection so that its check mark goes away.
                activity.binding.recyclerView.notifyPosition(lastPosition);
            } else {
                activity.selectedPosition = -1;
            }
        } else {
            activity.selectedPosition = position;
        }
        activity.binding.btnUpload.setEnabled(activity.selectedPosition >= 0);
        // The tapped cell is redrawn in every branch, whether it was selected or cleared.
        activity.binding.recyclerView.notifyPosition(position);
    }
}
