/*
 * Abstract binding base with two image views and an imageUrl field, with setImageUrl left for
 * subclasses to implement. The constructor assigns only the two views, so imageUrl starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {

    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public String imageUrl;

    public ImageUrlBinding(Object bindingComponent, View root, ImageView primaryImage, ImageView secondaryImage) {
        super(bindingComponent, root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    public abstract void setImageUrl(String url);
}
