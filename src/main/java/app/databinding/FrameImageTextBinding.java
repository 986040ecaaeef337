/*
 * Holds a root frame, an image and two text views of a layout as final fields. It keeps no data,
 * and the 0 passed to the ViewDataBinding constructor means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class FrameImageTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout frameRoot;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
        public FrameImageTextBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout frameRoot
        , android.widget.ImageView imageView
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
    ) {
        super(_bindingComponent, _root, 0);
        this.frameRoot = frameRoot;
        this.imageView = imageView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
