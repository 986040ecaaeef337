package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding an icon and a label. It observes no fields.
 */
public abstract class ImageTextBinding2
extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding2(Object object, View objectView, ImageView icon, TextView label) {
        super(object, objectView, 0);
        this.icon = icon;
        this.label = label;
    }
}
