/*
 * Holds two images and a label handed in by a subclass binding, plus a thumbnail view that it
 * looks up itself.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View thumbnail;

    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final TextView label;

    public ImageTextBaseBinding(final Object bindingComponent, final View root, final ImageView primaryImage, final ImageView secondaryImage, final TextView label) {
        super(bindingComponent, root, 0);
        // Found by id under root at construction time; it is null when the inflated layout has no
        // view with R.id.thumbnail.
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.label = label;
    }
}
