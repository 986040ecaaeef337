/*
 * Abstract binding for an image-crop screen. It holds the crop view and its rotate, flip and
 * confirm buttons as final references fixed in the constructor. It also has an activity variable
 * that subclasses assign through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.camera.CropView;
import com.live.videochat.module.camera.ImageCropActivity;

public abstract class ImageCropBinding extends ViewDataBinding {

    public final ImageView flipButton;

    public final ImageView confirmButton;

    public final ImageView rotateButton;

    public final CropView cropView;

    public ImageCropBinding(Object bindingComponent, View root, ImageView rotateButton, ImageView flipButton, CropView cropView, ImageView confirmButton) {
        // The 0 tells the base class that this layout registers no observable fields.
        super(bindingComponent, root, 0);
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.cropView = cropView;
        this.confirmButton = confirmButton;
    }

    public ImageCropActivity activity;

    public abstract void setActivity(ImageCropActivity activity);
}
