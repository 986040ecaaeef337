package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ScreenShotSupportBindingImpl binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ScreenShotSupportBinding extends ViewDataBinding {
    public ConstraintLayout rootLayout;
    public TextView tvSupport;

    protected ScreenShotSupportBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView tvSupport) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tvSupport = tvSupport;
    }
}
