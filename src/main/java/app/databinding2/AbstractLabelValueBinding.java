/*
 * Abstract data-binding base for a name/value row: a LinearLayout container with a name TextView
 * and a value TextView. It declares no bindable variables; the constructor forwards setup to
 * ViewDataBinding and keeps the three views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelValueBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView nameView;
    public final TextView valueView;

    public AbstractLabelValueBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView nameView
            , TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.nameView = nameView;
        this.valueView = valueView;
    }
}
