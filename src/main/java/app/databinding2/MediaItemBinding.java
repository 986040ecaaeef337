/*
 * Abstract data-binding base for a media item with a container FrameLayout and two ImageViews. The
 * constructor stores the views, and subclasses implement setImageUrl to bind imageUrl.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class MediaItemBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    /**
     * Not set by this constructor, so it starts null.
     */
    public String imageUrl;

    public abstract void setImageUrl(String url);

    public MediaItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerLayout, ImageView primaryImage, ImageView secondaryImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

}
