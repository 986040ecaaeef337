/*
 * Holds one image view and two text views of a layout as final fields, with no data of its own.
 * The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

public abstract class ImageTextPairBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
        public ImageTextPairBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageView
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
