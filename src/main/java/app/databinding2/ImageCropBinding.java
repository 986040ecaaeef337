/*
 * Abstract binding for the crop screen that holds the cancel and save buttons, the crop view and
 * the image view, and declares the activity setter and click handler that ActivityImageCropBinding
 * supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.camera.CropView;
import com.live.videochat.module.camera.ImageCropActivity;

public abstract class ImageCropBinding extends ViewDataBinding {


    public final ImageView cancelButton;

    public final ImageView saveButton;

    public final CropView cropView;

    public final ImageView imageView;

    /**
     * Read when a click arrives; null makes both buttons do nothing.
     */
    public ImageCropActivity activity;

    public ImageCropBinding(Object bindingComponent, View root, int localFieldCount, ImageView cancelButton, ImageView saveButton,
            CropView cropView, ImageView imageView) {

        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.cropView = cropView;
        this.imageView = imageView;
    }

    public abstract void setActivity(ImageCropActivity activity);

    public abstract void onItemClick(int sourceId, View clickView);
}
