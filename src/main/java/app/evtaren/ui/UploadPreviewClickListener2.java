package app.evtaren.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.mine.evtaren.UploadPreviewActivity;


/**
 * Toggles the previewed photo in the upload selection. It applies the same limits as the grid.
 */
public class UploadPreviewClickListener2 implements View.OnClickListener {
    public final UploadPreviewActivity activity;

    public UploadPreviewClickListener2(UploadPreviewActivity uploadPreviewActivity) {
        this.activity = uploadPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Context context;
        Context context2;
        Context context3;
        // Deselecting is always allowed. The current photo is found through index, so index must
        // be valid in paths.
        if (UploadPreviewActivity.getBinding(this.activity).rightIcon.isSelected()) {
            this.activity.binding.rightIcon.setSelected(false);
            UploadPreviewActivity uploadPreviewActivity = this.activity;
            uploadPreviewActivity.selectedPaths.remove(uploadPreviewActivity.paths.get(uploadPreviewActivity.index));
        } else {
            UploadPreviewActivity uploadPreviewActivity2 = this.activity;
            int i = uploadPreviewActivity2.validCount;
            int size = i + uploadPreviewActivity2.selectedPaths.size();
            UploadPreviewActivity uploadPreviewActivity3 = this.activity;
            // Photos already in the album count toward the limit. With limit 10, validCount 9 and
            // 1 selected, another pick is refused.
            if (size >= uploadPreviewActivity3.limit) {
                context2 = App.instance;
                context3 = this.activity;
                Toast.makeText(context2, context3.getString(R.string.cloud_album_limit_reached, Integer.valueOf(uploadPreviewActivity3.limit)), 1).show();
                return;
            } else if (uploadPreviewActivity3.selectedPaths.size() >= 8) {
                context = App.instance;
                Toast.makeText(context, this.activity.getString(R.string.cloud_album_select_limit_reached), 1).show();
                return;
            } else {
                this.activity.binding.rightIcon.setSelected(true);
                UploadPreviewActivity uploadPreviewActivity4 = this.activity;
                uploadPreviewActivity4.selectedPaths.add(uploadPreviewActivity4.paths.get(uploadPreviewActivity4.index));
            }
        }
        this.activity.binding.titleText.setText(this.activity.getString(R.string.upload) + "(" + this.activity.selectedPaths.size() + ")");
        // The upload button is disabled whenever nothing is selected.
        UploadPreviewActivity uploadPreviewActivity5 = this.activity;
        uploadPreviewActivity5.binding.titleText.setEnabled(true ^ uploadPreviewActivity5.selectedPaths.isEmpty());
    }
}
