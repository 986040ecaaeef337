/*
 * Toggles the selection of the photo currently shown in the upload preview, using the right icon's
 * selected flag as the record of whether that photo is picked. Deselecting always works; selecting
 * is refused with a long toast when the album limit or the batch cap of 8 would be passed. The
 * title text acts as the upload button, showing the selection count and enabled only while
 * something is selected.
 */
package app.evtaren.ui;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.mine.evtaren.UploadPreviewActivity;


public class UploadPreviewClickListener2 implements View.OnClickListener {
    public final UploadPreviewActivity activity;

    public UploadPreviewClickListener2(UploadPreviewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The icon flag, not selectedPaths, decides which branch runs, so the icon has to match
        // whether paths.get(index) is in the set or a tap could add a duplicate or remove nothing.
        if (UploadPreviewActivity.getBinding(this.activity).rightIcon.isSelected()) {
            this.activity.binding.rightIcon.setSelected(false);
            this.activity.selectedPaths.remove(this.activity.paths.get(this.activity.index));
        } else {
            // With validCount 7, 2 selected and limit 9 the sum is 9, so the pick is refused and
            // nothing changes.
            int size = this.activity.validCount + this.activity.selectedPaths.size();
            if (size >= this.activity.limit) {
                Toast.makeText(App.instance, this.activity.getString(R.string.cloud_album_limit_reached, Integer.valueOf(this.activity.limit)), Toast.LENGTH_LONG).show();
                return;
            } else if (this.activity.selectedPaths.size() >= 8) {
                Toast.makeText(App.instance, this.activity.getString(R.string.cloud_album_select_limit_reached), Toast.LENGTH_LONG).show();
                return;
            } else {
                this.activity.binding.rightIcon.setSelected(true);
                this.activity.selectedPaths.add(this.activity.paths.get(this.activity.index));
            }
        }
        // This is reached only after a successful toggle, because both refusal branches return
        // early.
        this.activity.binding.titleText.setText(this.activity.getString(R.string.upload) + "(" + this.activity.selectedPaths.size() + ")");
        this.activity.binding.titleText.setEnabled(true ^ this.activity.selectedPaths.isEmpty());
    }
}
