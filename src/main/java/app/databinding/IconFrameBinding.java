/*
 * Abstract binding that stores a FrameLayout and an image view found by a subclass. Because 0
 * observable fields are passed to the superclass, nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconFrameBinding extends ViewDataBinding {


    public final FrameLayout frame;

    public final ImageView iconView;

    public IconFrameBinding(Object bindingComponent, View root, FrameLayout frame, ImageView iconView) {
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.iconView = iconView;
    }
}
