package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the CountDownBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class CountDownBindingBase extends ViewDataBinding {
    public TextView tvCountDown;

    protected CountDownBindingBase(Object bindingComponent, View root, TextView tvCountDown) {
        super(bindingComponent, root, 0);
        this.tvCountDown = tvCountDown;
    }
}
