package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ProgressBinding2 binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class LayoutBillingProgressBinding extends TextOnlyBinding {
    public long dirtyFlags = -1L;

    public TextView tvProgress;

    protected LayoutBillingProgressBinding(Object bindingComponent, View root, TextView tvProgress) {
        super(bindingComponent, root, tvProgress);
        this.tvProgress = tvProgress;
    }
}
