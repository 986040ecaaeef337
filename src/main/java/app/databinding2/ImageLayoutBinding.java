/*
 * Keeps the layout's image view as a final field; the constructor forwards the rest to
 * ViewDataBinding and stores the view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding {

    public final ImageView image;

    public ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);

        this.image = image;

    }
}
