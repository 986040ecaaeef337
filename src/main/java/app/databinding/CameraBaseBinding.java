package app.databinding;

import com.live.videochat.india.R;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.camera.CameraActivity;
import com.live.videochat.module.camera.CaptureButton;

/**
 * Base for the camera screen. Subclasses implement the setters for the activity and recording
 * variables. The constructor takes views in a different order than the fields are declared, so
 * callers must follow its signature.
 */
public abstract class CameraBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View menuButton;

    public final ImageView flashToggle;
    public final CaptureButton captureButton;
    public final FrameLayout previewContainer;
    public final SurfaceView previewSurface;
    public final ImageView switchCameraButton;
    public final TextView timerText;
    public CameraActivity activity;
    public boolean recording;

    public abstract void setActivity(CameraActivity cameraActivity);

    public abstract void setRecording(boolean z);

    public CameraBaseBinding(Object obj, View view, ImageView imageView, SurfaceView surfaceView, CaptureButton captureButton, ImageView imageView2, FrameLayout frameLayout, TextView textView) {
        super(obj, view, 0);
        this.menuButton = view.findViewById(R.id.menu_button);
        this.flashToggle = imageView;
        this.previewSurface = surfaceView;
        this.captureButton = captureButton;
        this.switchCameraButton = imageView2;
        this.previewContainer = frameLayout;
        this.timerText = textView;
    }
}
