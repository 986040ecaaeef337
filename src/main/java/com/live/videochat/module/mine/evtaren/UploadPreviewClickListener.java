/*
 * Opens UploadPreviewActivity at the tapped cell's position and passes the valid and limit counts
 * together with the current selection. The result returns under request code 0 to
 * CloudUploadActivity.onActivityResult, which adopts the "selected" list it gets back.
 */
package com.live.videochat.module.mine.evtaren;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

public final class UploadPreviewClickListener implements View.OnClickListener {
    public final CloudUploadActivity activity;
    public final int position;

    public UploadPreviewClickListener(CloudUploadActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // putStringArrayListExtra takes an ArrayList, so the set is copied into one; its order is
        // whatever the HashSet iteration gives.
        ArrayList selected = new ArrayList(activity.selectedPaths);
        Intent intent = new Intent(activity, UploadPreviewActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("valid", activity.validCount);
        intent.putExtra("limit", activity.limitCount);
        intent.putStringArrayListExtra("selected", selected);
        activity.startActivityForResult(intent, 0);
    }
}
