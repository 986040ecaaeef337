/*
 * Handles taps on the cloud album upload button of an EvtaRenActivity2. It compares the screen's
 * uploadableCount with photoLimit, and at or above the limit it shows a long toast naming the
 * limit and stops. Otherwise it opens CloudUploadActivity for a result, passing both numbers as
 * the extras "valid" and "limit".
 */
package app.evtaren.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.mine.evtaren.CloudUploadActivity;

// 上传按钮点击监听（校验云相册配额后启动 CloudUploadActivity）
public final class CloudUploadClickListener implements View.OnClickListener {
  public final EvtaRenActivity2 fragment;

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    // The check uses >=, so reaching the limit exactly already blocks: with photoLimit 20 and
    // uploadableCount 20 the toast shows.
    if (this.fragment.uploadableCount >= this.fragment.photoLimit) {
      Context context = App.instance;
      EvtaRenActivity2 evtaRenFragment = this.fragment;
      Toast.makeText(context, evtaRenFragment.getString(R.string.cloud_album_limit_reached, new Object[]{Integer.valueOf(evtaRenFragment.photoLimit)}), Toast.LENGTH_LONG).show();
      return;
    }
    ComponentActivity activity = this.fragment.getActivity();
    EvtaRenActivity2 fragment = this.fragment;
    int uploadableCount = fragment.uploadableCount;
    int photoLimit = fragment.photoLimit;
    Intent intent = new Intent(activity, CloudUploadActivity.class);
    intent.putExtra("valid", uploadableCount);
    intent.putExtra("limit", photoLimit);
    activity.startActivityForResult(intent, 0);
  }

  public CloudUploadClickListener(EvtaRenActivity2 fragment) {
    this.fragment = fragment;
  }
}
