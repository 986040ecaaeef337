package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ImageBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class TrackingEvent extends ViewDataBinding {
    public ImageView image;

    protected TrackingEvent(Object bindingComponent, View root, ImageView image) {
        super(bindingComponent, root, 0);
        this.image = image;
    }
}
