package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.camera.CameraPreviewActivity;

/**
 * Base for the camera preview screen. The constructor takes back, save and close buttons, then the
 * video view, and subclasses must match that order. Implementations supply the activity and
 * playing setters.
 */
public abstract class CameraPreviewBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView saveButton;
    public final VideoView videoView;
    public CameraPreviewActivity activity;

    public abstract void setActivity(CameraPreviewActivity cameraPreviewActivity);

    public abstract void setPlaying(boolean z);

    public CameraPreviewBaseBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, VideoView videoView) {
        super(obj, view, 0);
        this.backButton = imageView;
        this.saveButton = imageView2;
        this.closeButton = imageView3;
        this.videoView = videoView;
    }
}
