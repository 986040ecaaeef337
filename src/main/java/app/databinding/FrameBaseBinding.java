/*
 * Abstract binding base that holds a frame container and a shadow view for subclasses; it passes
 * zero observable fields to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

abstract public class FrameBaseBinding extends ViewDataBinding {
    public FrameBaseBinding(Object bindingComponent, View root, FrameLayout container, View shadow) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.shadow = shadow;
    }

    public final FrameLayout container;
    public final View shadow;
}
