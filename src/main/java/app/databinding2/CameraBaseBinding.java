/*
 * Declares the views of the camera screen and the two bound variables, activity and video mode,
 * that a subclass applies to them. The constructor stores the six view references once. mVideoMode
 * and mActivity are plain mutable fields that are written through the abstract setters.
 */
package app.databinding2;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.camera.CameraActivity;
import com.live.videochat.module.camera.CaptureButton;

public abstract class CameraBaseBinding extends ViewDataBinding {
    public View cameraConfig;
    public View cameraIndex;
    public View stickerAdapter;
    public View stickerBinding;

  public boolean mVideoMode;

  public CameraActivity mActivity;

  public final ImageView imageLeft;

  public final SurfaceView cameraView;

  public final CaptureButton captureButton;

  public final ImageView imageRight;

  public final FrameLayout layer;

  public final TextView tvMode;

  public CameraBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageLeft, SurfaceView cameraView, CaptureButton captureButton,
      ImageView imageRight, FrameLayout layer, TextView tvMode) {
    super(bindingComponent, root, localFieldCount);
    this.imageLeft = imageLeft;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.imageRight = imageRight;
    this.layer = layer;
    this.tvMode = tvMode;
  }
  /**
   * In CameraBinding, this stores the activity and sets a dirty bit; the activity is read later,
   * when a click is handled.
   */
  public abstract void setActivity(CameraActivity activity);
  public abstract void setVideoMode(boolean videoMode);
}
