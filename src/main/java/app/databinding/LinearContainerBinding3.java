package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ConfirmBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class LinearContainerBinding3 extends ViewDataBinding {
    public LinearLayout rootLayout;

    protected LinearContainerBinding3(Object bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
