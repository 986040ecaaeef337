package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ImageLoadingBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ImageBindingBase extends ViewDataBinding {
    public ImageView image;

    public boolean disabled;
    public boolean loading;

    public ImageView imageView;

    protected ImageBindingBase(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setDisabled(boolean disabled);
}
