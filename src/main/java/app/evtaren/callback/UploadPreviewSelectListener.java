/*
 * Toggles the selection of the photo at the preview's current index. rightIcon's selected state
 * and the activity's selectedPaths change together. After any change, the title becomes the upload
 * string followed by the count in parentheses, and it is enabled only while something is selected.
 */
package app.evtaren.callback;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.mine.evtaren.UploadPreviewActivity;


// 上传预览的选中图标点击监听（选中/取消选中当前照片，并校验云相册总量与上限）
public final class UploadPreviewSelectListener implements View.OnClickListener {
  public final UploadPreviewActivity activity;

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    if (this.activity.binding.rightIcon.isSelected()) {
      this.activity.binding.rightIcon.setSelected(false);
      // Deselecting is never limited.
      this.activity.selectedPaths.remove(this.activity.paths.get(this.activity.index));
    } else {
      // This check comes first: with validCount 18, 2 photos selected and limit 20, 18 + 2 >= 20
      // blocks a third pick.
      if (this.activity.validCount + this.activity.selectedPaths.size() >= this.activity.limit) {
        Toast.makeText(App.instance, this.activity.getString(R.string.cloud_album_limit_reached, new Object[]{Integer.valueOf(this.activity.limit)}), Toast.LENGTH_LONG).show();
        return;
      } else if (this.activity.selectedPaths.size() >= 8) {
        // A second cap of 8 selected photos per batch applies even when the album still has room.
        Toast.makeText(App.instance, this.activity.getString(R.string.cloud_album_select_limit_reached), Toast.LENGTH_LONG).show();
        return;
      } else {
        this.activity.binding.rightIcon.setSelected(true);
        this.activity.selectedPaths.add(this.activity.paths.get(this.activity.index));
      }
    }
    this.activity.binding.titleText.setText(this.activity.getString(R.string.upload) + "(" + this.activity.selectedPaths.size() + ")");
    this.activity.binding.titleText.setEnabled(!this.activity.selectedPaths.isEmpty());
  }

  public UploadPreviewSelectListener(UploadPreviewActivity uploadPreviewActivity) {
    this.activity = uploadPreviewActivity;
  }
}
