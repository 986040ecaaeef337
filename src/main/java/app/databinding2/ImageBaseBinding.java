/*
 * Base binding that keeps the single ImageView of an image layout, which a subclass constructor
 * passes in after it maps the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public ImageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
    // views
    public final ImageView image;
}
