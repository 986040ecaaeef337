package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the media views. imageUrl is filled in by a subclass's setImageUrl.
 */
public abstract class MediaItemBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public String imageUrl;

    public abstract void setImageUrl(String url);

    /**
     * Views are passed as container, primary image, secondary image.
     */
    public MediaItemBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView, ImageView imageView2
    ) {
        super(obj, view, i);
        this.containerLayout = frameLayout;
        this.primaryImage = imageView;
        this.secondaryImage = imageView2;
    }

}
