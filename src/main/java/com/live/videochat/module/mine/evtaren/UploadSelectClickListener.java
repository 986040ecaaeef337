/*
 * Toggles a cell's path in CloudUploadActivity.selectedPaths. Removal is always allowed. An
 * addition must first pass the album limit, where validCount plus the selection must stay below
 * limitCount, and then a per-pick cap of 8. With validCount 45, limit 50 and 5 selected, 50 >= 50
 * shows the limit toast. With validCount 0 and 8 selected, the first check passes and the cap
 * toast shows. Either refusal returns before the button or the cell is refreshed.
 */
package com.live.videochat.module.mine.evtaren;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

public final class UploadSelectClickListener implements View.OnClickListener {
    public final CloudUploadActivity activity;
    public final String[] urls;
    public final int position;

    public UploadSelectClickListener(CloudUploadActivity activity, String[] urls, int position) {
        this.activity = activity;
        this.urls = urls;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // urls[0] may already hold the resolved path written by ThumbnailCallback rather than the
        // bound url.
        if (activity.selectedPaths.contains(urls[0])) {
            activity.selectedPaths.remove(urls[0]);
        } else if (activity.validCount + activity.selectedPaths.size() >= activity.limitCount) {
            Toast.makeText(App.appContext, activity.getString(R.string.cloud_album_limit_reached, new Object[]{Integer.valueOf(activity.limitCount)}), Toast.LENGTH_LONG).show();
            return;
        } else if (activity.selectedPaths.size() < 8) {
            activity.selectedPaths.add(urls[0]);
        } else {
            Toast.makeText(App.appContext, activity.getString(R.string.cloud_album_select_limit_reached), Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only after an actual add or remove: the label shows the new count, the button is
        // disabled when the set is empty, and the cell is redrawn.
        activity.binding.btnUpload.setText(activity.getString(R.string.upload) + "(" + activity.selectedPaths.size() + ")");
        activity.binding.btnUpload.setEnabled(!activity.selectedPaths.isEmpty());
        activity.binding.recyclerView.notifyPosition(position);
    }
}
