package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the TagLabelsBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class TagLabelsBindingBase extends ViewDataBinding {
    public TextView tvTag1;
    public TextView tvTag2;
    public TextView tvTag3;

    protected TagLabelsBindingBase(Object bindingComponent, View root, TextView tvTag1, TextView tvTag2, TextView tvTag3) {
        super(bindingComponent, root, 0);
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
    }
}
