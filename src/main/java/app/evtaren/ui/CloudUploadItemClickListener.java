/*
 * Handles a tap on a photo tile in the cloud upload grid by toggling that photo's path in the
 * activity's shared selectedPaths set, then refreshing the upload button and the tapped row.
 * Removing a selection is always allowed, but adding one is refused with a long toast when either
 * the album-wide limit or the per-batch cap of 8 would be exceeded. Because it reads and writes
 * the activity's state directly, the button label always reflects the set size after the change.
 */
package app.evtaren.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.mine.evtaren.CloudUploadActivity;

import app.databinding2.UploadAlbumLayoutBinding;

/**
 * Only ids[0] is used as the path key; position is the adapter position that gets redrawn after
 * the toggle.
 */
public class CloudUploadItemClickListener implements View.OnClickListener {
    public final CloudUploadActivity.PhotoAdapter.PhotoViewHolder holder;
    public final String[] ids;
    public final int position;

    public CloudUploadItemClickListener(CloudUploadActivity.PhotoAdapter.PhotoViewHolder holder, String[] strArr, int i) {
        this.holder = holder;
        this.ids = strArr;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Context context;
        Context context2;
        Context context3;
        if (this.holder.outer.activity.selectedPaths.contains(this.ids[0])) {
            this.holder.outer.activity.selectedPaths.remove(this.ids[0]);
        } else {
            CloudUploadActivity cloudUploadActivity = this.holder.outer.activity;
            // Photos already in the album (validCount) count toward limit together with the
            // pending selection, so with validCount 5, 4 selected and limit 9, the sum 9 blocks a
            // tenth pick.
            int i = cloudUploadActivity.validCount;
            int size = i + cloudUploadActivity.selectedPaths.size();
            CloudUploadActivity cloudUploadActivity2 = this.holder.outer.activity;
            if (size >= cloudUploadActivity2.limit) {
                context2 = App.instance;
                context3 = this.holder.outer.activity;
                Toast.makeText(context2, context3.getString(R.string.cloud_album_limit_reached, Integer.valueOf(cloudUploadActivity2.limit)), 1).show();
                return;
            } else if (cloudUploadActivity2.selectedPaths.size() >= 8) {
                context = App.instance;
                Toast.makeText(context, this.holder.outer.activity.getString(R.string.cloud_album_select_limit_reached), 1).show();
                return;
            } else {
                this.holder.outer.activity.selectedPaths.add(this.ids[0]);
            }
        }
        ((UploadAlbumLayoutBinding) this.holder.outer.activity.binding).btnUpload.setText(this.holder.outer.activity.getString(R.string.upload) + "(" + this.holder.outer.activity.selectedPaths.size() + ")");
        CloudUploadActivity cloudUploadActivity3 = this.holder.outer.activity;
        ((UploadAlbumLayoutBinding) cloudUploadActivity3.binding).btnUpload.setEnabled(true ^ cloudUploadActivity3.selectedPaths.isEmpty());
        ((UploadAlbumLayoutBinding) this.holder.outer.activity.binding).recyclerView.notifyPosition(this.position);
    }
}
