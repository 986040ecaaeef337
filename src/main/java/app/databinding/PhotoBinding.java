/*
 * Abstract base that stores one ImageView and passes 0, so ViewDataBinding watches no local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoBinding extends ViewDataBinding {

    public final ImageView image;

    public PhotoBinding(Object bindingComponent, View root, ImageView image) {
        super(bindingComponent, root, 0);
        this.image = image;
    }
}
