package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the MultiGreetBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class MultiGreetBindingBase extends ViewDataBinding {
    public View bottomDivider;
    public TextView tvBelowHint;
    public TextView tvHeadHint;
    public TextView tvHint;
    public TextView tvTitle;

    protected MultiGreetBindingBase(Object bindingComponent, View root, View bottomDivider, TextView tvBelowHint, TextView tvHeadHint, TextView tvHint, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.bottomDivider = bottomDivider;
        this.tvBelowHint = tvBelowHint;
        this.tvHeadHint = tvHeadHint;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }
}
