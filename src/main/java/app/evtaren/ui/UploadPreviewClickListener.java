/*
 * Opens the upload preview at the tapped cell's position, with a copy of the upload screen's
 * selected paths plus its valid count and limit.
 */
package app.evtaren.ui;

import android.view.View;

import com.live.videochat.module.mine.evtaren.CloudUploadActivity;
import com.live.videochat.module.mine.evtaren.UploadPreviewActivity;

import java.util.ArrayList;

public class UploadPreviewClickListener implements View.OnClickListener {
    private final CloudUploadActivity.ItemFactory.Item owner;
    private final int position;

    public UploadPreviewClickListener(CloudUploadActivity.ItemFactory.Item owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A fresh list built from the selection in its iteration order.
        ArrayList<String> paths = new ArrayList<>(owner.factory.host.selectedPaths);

        UploadPreviewActivity.start(owner.factory.host, position, paths, owner.factory.host.validCount, owner.factory.host.limit);
    }
}
