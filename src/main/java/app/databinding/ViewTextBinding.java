package app.databinding;

import android.view.View;

/**
 * Holds a divider and a label. Both references are fixed at construction.
 */
public abstract class ViewTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View divider;
    public final android.widget.TextView textLabel;
        public ViewTextBinding(Object _bindingComponent, View _root
        , android.view.View divider
        , android.widget.TextView textLabel
    ) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.textLabel = textLabel;
    }
}
