/*
 * Keeps a single selection in the cloud picker: tapping an unselected cell moves the selection
 * there, tapping the selected cell clears it, and the upload button is enabled only while
 * something is selected.
 */
package app.evtaren.ui;

import android.view.View;

import com.live.videochat.module.mine.evtaren.CloudPickActivity;

public class PickSelectClickListener implements View.OnClickListener {
    private final CloudPickActivity host;
    private final int position;

    public PickSelectClickListener(CloudPickActivity host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (host.selectedPosition >= 0) {
            if (host.selectedPosition != position) {
                int notifyItem = host.selectedPosition;
                host.selectedPosition = position;
                // The old cell is redrawn here and the new one below, so both check states change.
                host.binding.recyclerView.notifyPosition(notifyItem);
            } else {
                host.selectedPosition = -1;
            }
        } else {
            host.selectedPosition = position;
        }
        host.binding.btnUpload.setEnabled(host.selectedPosition >= 0);
        host.binding.recyclerView.notifyPosition(position);
    }
}
