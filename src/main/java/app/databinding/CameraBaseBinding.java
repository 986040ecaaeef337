/*
 * Declares the views and variables of a camera capture layout for a concrete binding to fill in.
 * The constructor stores the views it is given and also looks up the menu button on the root by
 * id. Subclasses implement setActivity and setRecording to update the activity and recording
 * state.
 */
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

public abstract class CameraBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View menuButton;

    public final ImageView flashToggle;
    public final CaptureButton captureButton;
    public final FrameLayout previewContainer;
    public final SurfaceView previewSurface;
    public final ImageView switchCameraButton;
    public final TextView timerText;
    /**
     * activity and recording are plain fields read by subclasses; the abstract setters are the
     * entry points that change them.
     */
    public CameraActivity activity;
    public boolean recording;

    public abstract void setActivity(CameraActivity cameraActivity);

    public abstract void setRecording(boolean recording);

    public CameraBaseBinding(Object bindingComponent, View root, ImageView flashToggle, SurfaceView previewSurface, CaptureButton captureButton, ImageView switchCameraButton, FrameLayout previewContainer, TextView timerText) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the root has no view with R.id.menu_button, so menuButton
        // can be null.
        this.menuButton = root.findViewById(R.id.menu_button);
        this.flashToggle = flashToggle;
        this.previewSurface = previewSurface;
        this.captureButton = captureButton;
        this.switchCameraButton = switchCameraButton;
        this.previewContainer = previewContainer;
        this.timerText = timerText;
    }
}
