/*
 * Abstract base for a camera preview binding. The constructor receives three image views and a
 * video view from a subclass and keeps them in final fields. Subclasses supply setActivity to
 * attach the activity and onItemClick to handle a click by index and view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.camera.CameraPreviewActivity;

public abstract class CameraPreviewBinding extends ViewDataBinding {


    public CameraPreviewActivity activity;


  public CameraPreviewActivity mActivity;

  public final ImageView flashButton;

  public final ImageView switchButton;

  public final ImageView takeImg;

  public final VideoView videoView;

  public CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flashButton, ImageView switchButton, ImageView takeImg, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashButton = flashButton;
    this.switchButton = switchButton;
    this.takeImg = takeImg;
    this.videoView = videoView;
  }

  public abstract void setActivity(CameraPreviewActivity activity);

    public abstract void onItemClick(int index, View view);
}
