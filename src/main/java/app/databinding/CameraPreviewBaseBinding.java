/*
 * Base for the camera preview binding: it holds the back, save and close buttons and the video
 * view passed in by a subclass, plus the activity that click handlers act on. Subclasses implement
 * setActivity and setPlaying.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.camera.CameraPreviewActivity;

public abstract class CameraPreviewBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView saveButton;
    public final VideoView videoView;
    /**
     * Stays null until setActivity runs, so any code that reads it must check for null.
     */
    public CameraPreviewActivity activity;

    public abstract void setActivity(CameraPreviewActivity cameraPreviewActivity);

    public abstract void setPlaying(boolean playing);

    public CameraPreviewBaseBinding(Object bindingComponent, View view, ImageView backButton, ImageView saveButton, ImageView closeButton, VideoView videoView) {
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.videoView = videoView;
    }
}
