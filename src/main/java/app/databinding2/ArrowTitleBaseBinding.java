package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the arrow image and the title text. Subclasses pass them in this parameter order from
 * their bindings array.
 */
public abstract class ArrowTitleBaseBinding extends ViewDataBinding {

    public ArrowTitleBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView arrow
        , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.title = title;
    }
    // views
    public final ImageView arrow;
    public final TextView title;
}
