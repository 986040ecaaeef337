package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the add-button layout's label and container. Both are set once in the constructor.
 */
public abstract class BaseAddButtonBinding extends ViewDataBinding {

    public final TextView label;
    public final LinearLayout container;

    public BaseAddButtonBinding(Object bindingComponent, View root, int localFieldCount, TextView label, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.container = container;
    }
}
