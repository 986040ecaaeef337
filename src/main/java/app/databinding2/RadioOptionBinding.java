package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the RadioItemBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class RadioOptionBinding extends ViewDataBinding {
    public RadioButton radio;
    public TextView tvName;

    protected RadioOptionBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radio, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.radio = radio;
        this.tvName = tvName;
    }
}
